/*
 * Hands out GetSearchBrandDataUseCase instances wired to a RemoteCatalogRepository, which is taken
 * from the provider when get() runs and passed to the module's provide method.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetSearchBrandDataUseCase;

public final class UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory implements Factory<GetSearchBrandDataUseCase> {
  /**
   * The module instance that constructs the use case; the same one is used by every get() call on
   * this factory.
   */
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchBrandDataUseCase get() {
    return provideGetSearchBrandDataUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory create(
      UseCaseModule module, Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetSearchBrandDataUseCaseFactory(module, repositoryProvider);
  }

  public static GetSearchBrandDataUseCase provideGetSearchBrandDataUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Null-checked via checkNotNullFromProvides, so a module returning null surfaces here as a
    // NullPointerException rather than later, when the use case is used.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSearchBrandDataUseCase(repository));
  }
}

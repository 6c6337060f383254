/*
 * Builds a GetProductsByFiltersUseCase on demand: get() pulls a RemoteCatalogRepository from its
 * provider and hands it, with the stored UseCaseModule, to the static provide method, which calls
 * the module and rejects a null result.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetProductsByFiltersUseCase;

public final class UseCaseModule_ProvideGetProductsByFiltersUseCaseFactory implements Factory<GetProductsByFiltersUseCase> {
  private final UseCaseModule module;

  /**
   * Read only inside get(), so the repository is resolved on each call rather than when this
   * factory is built.
   */
  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetProductsByFiltersUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductsByFiltersUseCase get() {
    return provideGetProductsByFiltersUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetProductsByFiltersUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetProductsByFiltersUseCaseFactory(module, repositoryProvider);
  }

  public static GetProductsByFiltersUseCase provideGetProductsByFiltersUseCase(
      UseCaseModule instance, RemoteCatalogRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this path never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProductsByFiltersUseCase(repository));
  }
}

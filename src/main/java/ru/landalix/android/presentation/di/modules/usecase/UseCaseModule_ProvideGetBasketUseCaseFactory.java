/*
 * Delivers GetBasketUseCase to the injection graph by calling
 * UseCaseModule.provideGetBasketUseCase with a RemoteCatalogRepository resolved from
 * repositoryProvider.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetBasketUseCase;

public final class UseCaseModule_ProvideGetBasketUseCaseFactory implements Factory<GetBasketUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetBasketUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBasketUseCase get() {
    // Resolves the repository first and then calls the module, so a failure inside
    // repositoryProvider.get() propagates before the module is touched.
    return provideGetBasketUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetBasketUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetBasketUseCaseFactory(module, repositoryProvider);
  }

  public static GetBasketUseCase provideGetBasketUseCase(UseCaseModule instance,
      RemoteCatalogRepository catalogRepository) {
    // Can be called without a factory instance. A null use case from the module causes
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBasketUseCase(catalogRepository));
  }
}

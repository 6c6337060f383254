/*
 * Supplies GetManufacturerUseCase to the injection graph. get() obtains a RemoteCatalogRepository
 * from repositoryProvider, passes it to UseCaseModule.provideGetManufacturerUseCase and returns
 * the non-null result.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetManufacturerUseCase;

public final class UseCaseModule_ProvideGetManufacturerUseCaseFactory implements Factory<GetManufacturerUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a Provider so the repository is resolved lazily at each get(), not when the factory is
   * built.
   */
  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetManufacturerUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetManufacturerUseCase get() {
    return provideGetManufacturerUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetManufacturerUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetManufacturerUseCaseFactory(module, repositoryProvider);
  }

  public static GetManufacturerUseCase provideGetManufacturerUseCase(UseCaseModule instance,
      RemoteCatalogRepository catalogRepository) {
    // Public and static so that a caller with a module and a repository can build the use case
    // directly. A null from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetManufacturerUseCase(catalogRepository));
  }
}

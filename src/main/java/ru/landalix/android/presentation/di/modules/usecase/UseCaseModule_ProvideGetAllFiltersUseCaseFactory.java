/*
 * Provides GetAllFiltersUseCase by combining UseCaseModule with a RemoteCatalogRepository taken
 * from repositoryProvider. Apart from these two final references, the factory keeps no state.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetAllFiltersUseCase;

public final class UseCaseModule_ProvideGetAllFiltersUseCaseFactory implements Factory<GetAllFiltersUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetAllFiltersUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllFiltersUseCase get() {
    // Each call yields whatever the module method returns for the current repository, which may be
    // a fresh object every time.
    return provideGetAllFiltersUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetAllFiltersUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetAllFiltersUseCaseFactory(module, repositoryProvider);
  }

  public static GetAllFiltersUseCase provideGetAllFiltersUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Static form used by get(). The module result passes through checkNotNullFromProvides, which
    // raises NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetAllFiltersUseCase(repository));
  }
}

/*
 * Makes GetFilterDataUseCase injectable. get() takes a RemoteCatalogRepository from
 * repositoryProvider and passes it to UseCaseModule.provideGetFilterUseCase, whose result is
 * null-checked.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetFilterDataUseCase;

public final class UseCaseModule_ProvideGetFilterUseCaseFactory implements Factory<GetFilterDataUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  /**
   * Keeps references only. The provider is not called here, so building the factory has no effect
   * on the repository.
   */
  public UseCaseModule_ProvideGetFilterUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFilterDataUseCase get() {
    return provideGetFilterUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetFilterUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetFilterUseCaseFactory(module, repositoryProvider);
  }

  public static GetFilterDataUseCase provideGetFilterUseCase(UseCaseModule instance,
      RemoteCatalogRepository catalogRepository) {
    // A module method that returns null makes this throw NullPointerException, so get() never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFilterUseCase(catalogRepository));
  }
}

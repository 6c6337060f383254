/*
 * Supplies GetRangeDataUseCase instances by combining the stored UseCaseModule with a
 * RemoteCatalogRepository fetched from a provider at each get() call.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetRangeDataUseCase;

public final class UseCaseModule_ProvideGetRangeUseCaseFactory implements Factory<GetRangeDataUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetRangeUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRangeDataUseCase get() {
    // Nothing is cached here: every call asks the provider for a repository and invokes the
    // module's provide method again.
    return provideGetRangeUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetRangeUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetRangeUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Usable without a factory instance, given a module and a repository; a null from the module
   * becomes a NullPointerException instead of a returned value.
   */
  public static GetRangeDataUseCase provideGetRangeUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetRangeUseCase(repository));
  }
}

/*
 * Produces GetPhoneDataUseCase instances by giving UseCaseModule.provideGetPhoneDataUseCase a
 * RemoteCatalogRepository drawn from repositoryProvider, then null-checking what the module
 * returns.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetPhoneDataUseCase;

public final class UseCaseModule_ProvideGetPhoneDataUseCaseFactory implements Factory<GetPhoneDataUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  /**
   * Stores the module and provider unchanged, and nothing is resolved until get() runs.
   */
  public UseCaseModule_ProvideGetPhoneDataUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPhoneDataUseCase get() {
    // Every call goes back to both the provider and the module, so the returned use case is shared
    // only if those sources share it.
    return provideGetPhoneDataUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetPhoneDataUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetPhoneDataUseCaseFactory(module, repositoryProvider);
  }

  public static GetPhoneDataUseCase provideGetPhoneDataUseCase(UseCaseModule instance,
      RemoteCatalogRepository catalogRepository) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPhoneDataUseCase(catalogRepository));
  }
}

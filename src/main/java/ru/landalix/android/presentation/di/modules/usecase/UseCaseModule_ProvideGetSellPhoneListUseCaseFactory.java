/*
 * Creates GetSellPhoneListUseCase on request by pairing the held UseCaseModule with a repository
 * obtained from a Provider, then null-checking what the module returns.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.GetSellPhoneListUseCase;

public final class UseCaseModule_ProvideGetSellPhoneListUseCaseFactory implements Factory<GetSellPhoneListUseCase> {
  private final UseCaseModule module;

  /**
   * Holds a provider, not a repository, so which repository instance arrives on each get() depends
   * on the provider's own scoping.
   */
  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideGetSellPhoneListUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSellPhoneListUseCase get() {
    // The repository is fetched first; if the provider throws, the module method is never reached.
    return provideGetSellPhoneListUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetSellPhoneListUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetSellPhoneListUseCaseFactory(module, repositoryProvider);
  }

  public static GetSellPhoneListUseCase provideGetSellPhoneListUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSellPhoneListUseCase(repository));
  }
}

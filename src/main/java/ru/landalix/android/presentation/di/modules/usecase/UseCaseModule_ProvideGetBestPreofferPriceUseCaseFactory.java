/*
 * Supplies GetBestPreOfferPriceUseCase for injection. Unlike the catalog-based use-case factories,
 * it draws a RemoteDiagnosticRepository from its provider before calling
 * UseCaseModule.provideGetBestPreofferPriceUseCase.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository;
import ru.landalix.android.domain.usecases.GetBestPreOfferPriceUseCase;

public final class UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory implements Factory<GetBestPreOfferPriceUseCase> {
  private final UseCaseModule module;

  /**
   * Source of the diagnostic repository, queried afresh on every get().
   */
  private final Provider<RemoteDiagnosticRepository> repositoryProvider;

  public UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory(UseCaseModule module,
      Provider<RemoteDiagnosticRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBestPreOfferPriceUseCase get() {
    // Forwards to the static helper, so injection and direct calls apply the same null check.
    return provideGetBestPreofferPriceUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory create(UseCaseModule module,
      Provider<RemoteDiagnosticRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetBestPreofferPriceUseCaseFactory(module, repositoryProvider);
  }

  public static GetBestPreOfferPriceUseCase provideGetBestPreofferPriceUseCase(UseCaseModule instance,
      RemoteDiagnosticRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetBestPreofferPriceUseCase(repository));
  }
}

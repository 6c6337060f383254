/*
 * Produces an AddPhoneToBasketUseCase for injection by fetching a RemoteCatalogRepository from
 * repositoryProvider and passing it to UseCaseModule.provideAddPhoneToBasketUseCase. Nothing is
 * cached here, so every get() asks the module again.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;
import ru.landalix.android.domain.usecases.AddPhoneToBasketUseCase;

public final class UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory implements Factory<AddPhoneToBasketUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteCatalogRepository> repositoryProvider;

  public UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPhoneToBasketUseCase get() {
    // The repository is resolved at call time, not at construction, so building the factory never
    // touches the repository.
    return provideAddPhoneToBasketUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory create(UseCaseModule module,
      Provider<RemoteCatalogRepository> repositoryProvider) {
    return new UseCaseModule_ProvideAddPhoneToBasketUseCaseFactory(module, repositoryProvider);
  }

  public static AddPhoneToBasketUseCase provideAddPhoneToBasketUseCase(UseCaseModule instance,
      RemoteCatalogRepository repository) {
    // Static so that a caller holding the module and a repository can build the use case without a
    // factory. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAddPhoneToBasketUseCase(repository));
  }
}

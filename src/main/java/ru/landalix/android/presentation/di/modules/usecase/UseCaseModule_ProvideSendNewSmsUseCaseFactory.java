/*
 * Produces SendNewSmsUseCase objects from the stored UseCaseModule and a RemoteAuthRepository,
 * fetched lazily from a provider when get() is called and then null-checked.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.usecases.SendNewSmsUseCase;

public final class UseCaseModule_ProvideSendNewSmsUseCaseFactory implements Factory<SendNewSmsUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteAuthRepository> repositoryProvider;

  public UseCaseModule_ProvideSendNewSmsUseCaseFactory(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendNewSmsUseCase get() {
    // No memoization here: two get() calls mean two provider lookups and two module calls.
    return provideSendNewSmsUseCase(module, repositoryProvider.get());
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static UseCaseModule_ProvideSendNewSmsUseCaseFactory create(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    return new UseCaseModule_ProvideSendNewSmsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Takes the module explicitly so it can be called without constructing the factory; the null
   * check applies either way.
   */
  public static SendNewSmsUseCase provideSendNewSmsUseCase(UseCaseModule instance,
      RemoteAuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendNewSmsUseCase(repository));
  }
}

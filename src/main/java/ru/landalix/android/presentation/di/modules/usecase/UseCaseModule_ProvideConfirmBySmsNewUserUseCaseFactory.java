/*
 * Supplies ConfirmBySmsNewUserUseCase for injection. Each get() pulls a RemoteAuthRepository from
 * the provider, hands it to UseCaseModule.provideConfirmBySmsNewUserUseCase and returns the
 * checked result.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.usecases.ConfirmBySmsNewUserUseCase;

public final class UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory implements Factory<ConfirmBySmsNewUserUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteAuthRepository> repositoryProvider;

  public UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmBySmsNewUserUseCase get() {
    // No instance is remembered between calls, so sharing one use case has to come from scoping
    // outside this class.
    return provideConfirmBySmsNewUserUseCase(module, repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the module and provider in a new factory. It performs no
   * validation of either argument.
   */
  public static UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory create(
      UseCaseModule module, Provider<RemoteAuthRepository> repositoryProvider) {
    return new UseCaseModule_ProvideConfirmBySmsNewUserUseCaseFactory(module, repositoryProvider);
  }

  public static ConfirmBySmsNewUserUseCase provideConfirmBySmsNewUserUseCase(UseCaseModule instance,
      RemoteAuthRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmBySmsNewUserUseCase(repository));
  }
}

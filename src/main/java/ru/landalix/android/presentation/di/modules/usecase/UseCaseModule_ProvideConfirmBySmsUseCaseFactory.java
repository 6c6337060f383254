/*
 * Turns UseCaseModule.provideConfirmBySmsUseCase into a Factory. get() supplies the module method
 * with a RemoteAuthRepository from repositoryProvider and guards against a null return.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.usecases.ConfirmBySmsUseCase;

public final class UseCaseModule_ProvideConfirmBySmsUseCaseFactory implements Factory<ConfirmBySmsUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a Provider rather than a repository instance, so the repository is looked up each time
   * get() runs.
   */
  private final Provider<RemoteAuthRepository> repositoryProvider;

  public UseCaseModule_ProvideConfirmBySmsUseCaseFactory(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmBySmsUseCase get() {
    return provideConfirmBySmsUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideConfirmBySmsUseCaseFactory create(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    return new UseCaseModule_ProvideConfirmBySmsUseCaseFactory(module, repositoryProvider);
  }

  public static ConfirmBySmsUseCase provideConfirmBySmsUseCase(UseCaseModule instance,
      RemoteAuthRepository repository) {
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null, so
    // injected fields never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConfirmBySmsUseCase(repository));
  }
}

/*
 * Supplies AuthorizeUseCase instances by passing a RemoteAuthRepository from repositoryProvider
 * into UseCaseModule.provideAuthorizeUseCase. The factory holds only those two references and
 * builds anew on each get().
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.usecases.AuthorizeUseCase;

public final class UseCaseModule_ProvideAuthorizeUseCaseFactory implements Factory<AuthorizeUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteAuthRepository> repositoryProvider;

  public UseCaseModule_ProvideAuthorizeUseCaseFactory(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthorizeUseCase get() {
    // Delegates to the static method below, so the injected path and direct callers share the same
    // null check.
    return provideAuthorizeUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideAuthorizeUseCaseFactory create(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    return new UseCaseModule_ProvideAuthorizeUseCaseFactory(module, repositoryProvider);
  }

  public static AuthorizeUseCase provideAuthorizeUseCase(UseCaseModule instance,
      RemoteAuthRepository repository) {
    // checkNotNullFromProvides rejects a null use case with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizeUseCase(repository));
  }
}

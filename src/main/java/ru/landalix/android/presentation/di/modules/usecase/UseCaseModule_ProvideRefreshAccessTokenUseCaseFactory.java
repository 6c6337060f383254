/*
 * Yields RefreshAccessTokenUseCase instances backed by a RemoteAuthRepository rather than the
 * catalog repository, resolved from a provider on every get() and handed to the module's provide
 * method.
 */
package ru.landalix.android.presentation.di.modules.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;
import ru.landalix.android.domain.usecases.RefreshAccessTokenUseCase;

public final class UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory implements Factory<RefreshAccessTokenUseCase> {
  private final UseCaseModule module;

  /**
   * Typed to RemoteAuthRepository; changing the module method's parameter type requires this
   * field, the constructor and create() to match.
   */
  private final Provider<RemoteAuthRepository> repositoryProvider;

  public UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshAccessTokenUseCase get() {
    return provideRefreshAccessTokenUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory create(UseCaseModule module,
      Provider<RemoteAuthRepository> repositoryProvider) {
    return new UseCaseModule_ProvideRefreshAccessTokenUseCaseFactory(module, repositoryProvider);
  }

  public static RefreshAccessTokenUseCase provideRefreshAccessTokenUseCase(UseCaseModule instance,
      RemoteAuthRepository repository) {
    // Throws NullPointerException if the module returns null, so get() either returns a non-null
    // use case or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshAccessTokenUseCase(repository));
  }
}

/*
 * Creates the RemoteAuthRepository by giving RemoteRepositoryModule two RestService dependencies,
 * one from each provider field. Both have the same type, so only their constructor position keeps
 * them apart. get() resolves both and hands them to the static helper, which calls the module and
 * rejects a null result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.data.api.RestService;
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository;

public final class RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory implements Factory<RemoteAuthRepository> {
  private final RemoteRepositoryModule module;

  private final Provider<RestService> shopizerServiceProvider;

  private final Provider<RestService> authenticationServiceProvider;

  /**
   * Argument order matters here. Swapping the two providers still compiles, but the module then
   * receives each service in the other's slot.
   */
  public RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory(RemoteRepositoryModule module,
      Provider<RestService> shopizerServiceProvider,
      Provider<RestService> authenticationServiceProvider) {
    this.module = module;
    this.shopizerServiceProvider = shopizerServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public RemoteAuthRepository get() {
    return provideRemoteAuthRepository(module, shopizerServiceProvider.get(), authenticationServiceProvider.get());
  }

  public static RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory create(
      RemoteRepositoryModule module, Provider<RestService> shopizerServiceProvider,
      Provider<RestService> authenticationServiceProvider) {
    return new RemoteRepositoryModule_ProvideRemoteAuthRepositoryFactory(module, shopizerServiceProvider, authenticationServiceProvider);
  }

  public static RemoteAuthRepository provideRemoteAuthRepository(RemoteRepositoryModule instance,
      RestService shopizerService, RestService authenticationService) {
    // A null repository from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteAuthRepository(shopizerService, authenticationService));
  }
}

/*
 * Supplies the RemoteCatalogRepository by passing one RestService to RemoteRepositoryModule. get()
 * resolves the service provider and calls the static helper, which invokes the module and throws
 * NullPointerException on a null result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.data.api.RestService;
import ru.landalix.android.domain.repositories.remote.RemoteCatalogRepository;

public final class RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory implements Factory<RemoteCatalogRepository> {
  private final RemoteRepositoryModule module;

  private final Provider<RestService> retrofitServiceProvider;

  public RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory(RemoteRepositoryModule module,
      Provider<RestService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public RemoteCatalogRepository get() {
    // Nothing is cached. Every call resolves the service again and asks the module for a new
    // result.
    return provideRemoteCatalogRepository(module, retrofitServiceProvider.get());
  }

  public static RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory create(
      RemoteRepositoryModule module, Provider<RestService> retrofitServiceProvider) {
    // create simply calls the constructor with the same arguments.
    return new RemoteRepositoryModule_ProvideRemoteCatalogRepositoryFactory(module, retrofitServiceProvider);
  }

  public static RemoteCatalogRepository provideRemoteCatalogRepository(
      RemoteRepositoryModule instance, RestService retrofitService) {
    // Can also be called directly, skipping the provider step, when the RestService is already at
    // hand.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteCatalogRepository(retrofitService));
  }
}

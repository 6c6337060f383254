/*
 * Supplies the RemoteDiagnosticRepository by passing one RestService to RemoteRepositoryModule.
 * get() resolves the service provider and hands the result to the static helper, which calls the
 * module and throws NullPointerException if it returns null.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.data.api.RestService;
import ru.landalix.android.domain.repositories.remote.RemoteDiagnosticRepository;

public final class RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory implements Factory<RemoteDiagnosticRepository> {
  private final RemoteRepositoryModule module;

  private final Provider<RestService> retrofitServiceProvider;

  /**
   * Keeps references only; the RestService is not requested until get() is called.
   */
  public RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory(
      RemoteRepositoryModule module, Provider<RestService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public RemoteDiagnosticRepository get() {
    // Resolves the service on each call. This class holds no repository between calls.
    return provideRemoteDiagnosticRepository(module, retrofitServiceProvider.get());
  }

  public static RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory create(
      RemoteRepositoryModule module, Provider<RestService> retrofitServiceProvider) {
    return new RemoteRepositoryModule_ProvideRemoteDiagnosticRepositoryFactory(module, retrofitServiceProvider);
  }

  public static RemoteDiagnosticRepository provideRemoteDiagnosticRepository(
      RemoteRepositoryModule instance, RestService retrofitService) {
    // A null from provideRemoteDiagnosticRepository is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDiagnosticRepository(retrofitService));
  }
}

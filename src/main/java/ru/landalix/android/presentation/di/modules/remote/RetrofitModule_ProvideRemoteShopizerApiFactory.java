/*
 * Supplies a RestService for injection by taking a Retrofit instance from retrofitProvider and
 * passing it to RetrofitModule.provideRemoteShopizerApi. The factory holds only the module and the
 * provider, so each get() repeats both calls and keeps nothing between them.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.landalix.android.data.api.RestService;

public final class RetrofitModule_ProvideRemoteShopizerApiFactory implements Factory<RestService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRemoteShopizerApiFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestService get() {
    // Retrofit is resolved when get() runs, not when the factory is built, so constructing the
    // factory does no work.
    return provideRemoteShopizerApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRemoteShopizerApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRemoteShopizerApiFactory(module, retrofitProvider);
  }

  public static RestService provideRemoteShopizerApi(RetrofitModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of handing null back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteShopizerApi(retrofit));
  }
}

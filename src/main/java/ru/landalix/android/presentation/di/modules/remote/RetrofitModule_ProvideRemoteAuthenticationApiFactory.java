/*
 * Turns a Retrofit instance into a RestService through
 * RetrofitModule.provideRemoteAuthenticationApi. get() resolves the Retrofit provider and passes
 * the result through the static helper, which invokes the module and refuses null.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.landalix.android.data.api.RestService;

public final class RetrofitModule_ProvideRemoteAuthenticationApiFactory implements Factory<RestService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRemoteAuthenticationApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestService get() {
    // The Retrofit is fetched each time get() runs, so every call reaches the module again.
    return provideRemoteAuthenticationApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRemoteAuthenticationApiFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRemoteAuthenticationApiFactory(module, retrofitProvider);
  }

  public static RestService provideRemoteAuthenticationApi(RetrofitModule instance,
      Retrofit retrofit) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteAuthenticationApi(retrofit));
  }
}

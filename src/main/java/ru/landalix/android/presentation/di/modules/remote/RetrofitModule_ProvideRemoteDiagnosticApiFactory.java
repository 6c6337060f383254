/*
 * Turns a Retrofit instance into a RestService through RetrofitModule.provideRemoteDiagnosticApi.
 * get() resolves the Retrofit provider and hands the result to the static helper, which calls the
 * module and rejects a null result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.landalix.android.data.api.RestService;

public final class RetrofitModule_ProvideRemoteDiagnosticApiFactory implements Factory<RestService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideRemoteDiagnosticApiFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestService get() {
    // Every call resolves the Retrofit again and asks the module anew; nothing is kept here.
    return provideRemoteDiagnosticApi(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideRemoteDiagnosticApiFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideRemoteDiagnosticApiFactory(module, retrofitProvider);
  }

  public static RestService provideRemoteDiagnosticApi(RetrofitModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDiagnosticApi(retrofit));
  }
}

/*
 * Builds a Retrofit object for injection. get() fetches an OkHttpClient from its provider and
 * hands it to RetrofitModule.provideShopizerRetrofit, then null-checks the result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideShopizerRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideShopizerRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested on every call rather than held in a field, so whether calls share
    // one client depends on how okHttpClientProvider is scoped.
    return provideShopizerRetrofit(module, okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideShopizerRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideShopizerRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideShopizerRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopizerRetrofit(okHttpClient));
  }
}

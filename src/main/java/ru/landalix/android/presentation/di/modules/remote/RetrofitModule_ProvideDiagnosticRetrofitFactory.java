/*
 * Provides the Retrofit instance that RetrofitModule.provideDiagnosticRetrofit builds from an
 * OkHttpClient. get() resolves the client and passes it through the static helper, which calls the
 * module and refuses a null result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideDiagnosticRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideDiagnosticRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches the client again and reaches the module again; this class keeps no
    // Retrofit between calls.
    return provideDiagnosticRetrofit(module, okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideDiagnosticRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideDiagnosticRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideDiagnosticRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDiagnosticRetrofit(okHttpClient));
  }
}

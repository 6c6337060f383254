/*
 * Provides the Retrofit instance that RetrofitModule.provideAuthenticationRetrofit builds from an
 * OkHttpClient. get() resolves the client and passes it through the static helper, which calls the
 * module and rejects a null result.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAuthenticationRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitModule_ProvideAuthenticationRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested on every call, and a new module call follows. Nothing is stored
    // here.
    return provideAuthenticationRetrofit(module, okHttpClientProvider.get());
  }

  public static RetrofitModule_ProvideAuthenticationRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitModule_ProvideAuthenticationRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideAuthenticationRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRetrofit(okHttpClient));
  }
}

/*
 * Builds the OkHttpClient by handing RetrofitModule a String from one provider and the
 * LocalDataStorageManager from another. get() resolves both, the String first, then calls the
 * static helper. The helper invokes the module and throws NullPointerException if it returns null.
 */
package ru.landalix.android.presentation.di.modules.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.landalix.android.data.LocalDataStorageManager;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<String> appUuidProvider;

  private final Provider<LocalDataStorageManager> storeManagerProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<String> appUuidProvider,
      Provider<LocalDataStorageManager> storeManagerProvider) {
    this.module = module;
    this.appUuidProvider = appUuidProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on each call. If either throws, the module is never reached.
    return provideOkHttpClient(module, appUuidProvider.get(), storeManagerProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<String> appUuidProvider, Provider<LocalDataStorageManager> storeManagerProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, appUuidProvider, storeManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance, String appUuid,
      LocalDataStorageManager storeManager) {
    // Also usable directly when the String and the storage manager are already resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appUuid, storeManager));
  }
}

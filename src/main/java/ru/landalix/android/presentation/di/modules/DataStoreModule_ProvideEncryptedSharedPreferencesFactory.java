/*
 * Supplies the SharedPreferences instance that DataStoreModule builds from the Application. get()
 * pulls the Application from its provider, then delegates to the static helper, which calls the
 * module and rejects a null result.
 */
package ru.landalix.android.presentation.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataStoreModule module;

  private final Provider<Application> applicationProvider;

  public DataStoreModule_ProvideEncryptedSharedPreferencesFactory(DataStoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: every call fetches the Application again and asks the module for a
    // new result.
    return provideEncryptedSharedPreferences(module, applicationProvider.get());
  }

  public static DataStoreModule_ProvideEncryptedSharedPreferencesFactory create(DataStoreModule module,
      Provider<Application> applicationProvider) {
    return new DataStoreModule_ProvideEncryptedSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(DataStoreModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(application));
  }
}

/*
 * Produces the Preferences DataStore that DataStoreModule creates from the Application. get()
 * fetches the Application and hands it to the static helper, which invokes the module and refuses
 * a null result.
 */
package ru.landalix.android.presentation.di.modules;

import android.app.Application;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidePreferenceDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final DataStoreModule module;

  private final Provider<Application> applicationProvider;

  public DataStoreModule_ProvidePreferenceDataStoreFactory(DataStoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each call resolves the Application and invokes the module again. This class holds no result
    // between calls.
    return providePreferenceDataStore(module, applicationProvider.get());
  }

  public static DataStoreModule_ProvidePreferenceDataStoreFactory create(DataStoreModule module,
      Provider<Application> applicationProvider) {
    return new DataStoreModule_ProvidePreferenceDataStoreFactory(module, applicationProvider);
  }

  public static DataStore<Preferences> providePreferenceDataStore(DataStoreModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceDataStore(application));
  }
}

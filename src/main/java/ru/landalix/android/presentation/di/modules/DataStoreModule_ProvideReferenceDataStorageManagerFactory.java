/*
 * Supplies the LocalReferenceStorageManager that DataStoreModule builds from the Preferences
 * DataStore. get() resolves the DataStore provider and forwards the result through the static
 * helper to the module, rejecting a null result.
 */
package ru.landalix.android.presentation.di.modules;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.data.LocalReferenceStorageManager;

public final class DataStoreModule_ProvideReferenceDataStorageManagerFactory implements Factory<LocalReferenceStorageManager> {
  private final DataStoreModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * Stores the module and provider only; nothing is resolved until get() runs.
   */
  public DataStoreModule_ProvideReferenceDataStorageManagerFactory(DataStoreModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalReferenceStorageManager get() {
    // The DataStore provider is queried on every call, so this factory keeps no instance of its
    // own.
    return provideReferenceDataStorageManager(module, dataStoreProvider.get());
  }

  public static DataStoreModule_ProvideReferenceDataStorageManagerFactory create(DataStoreModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreModule_ProvideReferenceDataStorageManagerFactory(module, dataStoreProvider);
  }

  public static LocalReferenceStorageManager provideReferenceDataStorageManager(
      DataStoreModule instance, DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReferenceDataStorageManager(dataStore));
  }
}

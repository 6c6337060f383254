/*
 * Builds the LocalDataStorageManager from two stored-data sources, the Preferences DataStore and a
 * SharedPreferences instance, by delegating to DataStoreModule. The constructor only stores the
 * module and providers, and the work happens in get(). get() resolves both dependencies and passes
 * them to the static helper. The static create and provide methods let callers construct the
 * factory, or call the module directly, without going through an instance.
 */
package ru.landalix.android.presentation.di.modules;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.landalix.android.data.LocalDataStorageManager;

public final class DataStoreModule_ProvideLocalDataStorageManagerFactory implements Factory<LocalDataStorageManager> {
  private final DataStoreModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<SharedPreferences> encryptedSharedPreferencesProvider;

  public DataStoreModule_ProvideLocalDataStorageManagerFactory(DataStoreModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
  }

  @Override
  public LocalDataStorageManager get() {
    // Both providers are resolved on each call, DataStore first. If either one throws, the module
    // method is never reached.
    return provideLocalDataStorageManager(module, dataStoreProvider.get(), encryptedSharedPreferencesProvider.get());
  }

  public static DataStoreModule_ProvideLocalDataStorageManagerFactory create(DataStoreModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SharedPreferences> encryptedSharedPreferencesProvider) {
    return new DataStoreModule_ProvideLocalDataStorageManagerFactory(module, dataStoreProvider, encryptedSharedPreferencesProvider);
  }

  public static LocalDataStorageManager provideLocalDataStorageManager(DataStoreModule instance,
      DataStore<Preferences> dataStore, SharedPreferences encryptedSharedPreferences) {
    // A null from the module becomes a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataStorageManager(dataStore, encryptedSharedPreferences));
  }
}

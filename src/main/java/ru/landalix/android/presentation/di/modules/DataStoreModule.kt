/*
 * Provides local storage for the graph: one shared preferences DataStore and one encrypted
 * SharedPreferences file, both singletons, which the two storage managers wrap.
 */
package ru.landalix.android.presentation.di.modules

import android.app.Application
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.data.LocalReferenceStorageManager
import ru.landalix.android.presentation.ui.util.getDataStore

@Module
class DataStoreModule {

    /**
     * The return type is inferred from getDataStore. It must be DataStore<Preferences> for the
     * manager providers below to resolve.
     */
    @Provides
    @Singleton
    fun providePreferenceDataStore(application: Application) =
        application.getDataStore()

    @Provides
    @Singleton
    fun provideEncryptedSharedPreferences(application: Application): SharedPreferences {
        val masterKey = MasterKey.Builder(application.applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names are encrypted with deterministic AES256-SIV, so lookups by name still work.
        // Values use AES256-GCM.
        val sharedPreferences = EncryptedSharedPreferences.create(
            application.applicationContext,
            "encrypted_shared_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return sharedPreferences
    }

    /**
     * Unscoped, so each injection gets a new manager, though all of them share the singleton store
     * and preferences.
     */
    @Provides
    fun provideLocalDataStorageManager(
        dataStore: DataStore<Preferences>,
        encryptedSharedPreferences: SharedPreferences,
    ) = LocalDataStorageManager(dataStore, encryptedSharedPreferences)

    @Provides
    fun provideReferenceDataStorageManager(
        dataStore: DataStore<Preferences>,
    ) = LocalReferenceStorageManager(dataStore)


}

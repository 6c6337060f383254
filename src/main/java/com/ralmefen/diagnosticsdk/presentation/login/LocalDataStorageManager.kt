/*
 * Persists login and basket state in a Preferences DataStore and keeps a capped session list as
 * JSON in a SharedPreferences instance. Each getter reads one current DataStore snapshot, and each
 * save or clear runs as its own atomic edit. Saving a session first reads the list. On first use,
 * that read moves any sessions still under the old DataStore keys into SharedPreferences.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * When a merge goes over this cap, the entries with the smallest updatedAt are dropped.
 */
private const val SESSION_LIST_MAX_SIZE = 5

class LocalDataStorageManager(
    private val dataStore: DataStore<Preferences>,
    private val encryptedSharedPreferences: SharedPreferences
) {

    /**
     * Created on first use and shared by session serialization and parsing.
     */
    private val gson by lazy { Gson() }

    /**
     * Emits the token for every DataStore snapshot, or null while the key is absent, so collectors
     * see later saves and clears.
     */
    val accessTokenFlow: Flow<String?> = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_ACCESS_TOKEN]
    }

    /**
     * firstOrNull reads the current snapshot and stops collecting. The getters below use the same
     * one-shot read.
     */
    suspend fun getAccessToken(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_ACCESS_TOKEN]
    }.firstOrNull()

    suspend fun getRefreshToken(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_REFRESH_TOKEN]
    }.firstOrNull()

    suspend fun getCartId(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_CART_ID]
    }.firstOrNull()

    suspend fun getProductCount(): Int? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_PRODUCT_COUNT]
    }.firstOrNull()

    suspend fun getUserPhone(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_USER_PHONE]
    }.firstOrNull()

    /**
     * A missing key yields an empty set rather than null.
     */
    suspend fun getProducts(): Set<String> = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_PRODUCTS]
    }.firstOrNull().orEmpty()

    /**
     * A null basket stores an empty cart id and a count of 0, and removes the product set. The
     * count is the list size, so ids 7, 7 and 9 store 3 and the set {"7", "9"}.
     */
    suspend fun saveBasketData(basket: BasketOut?) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_CART_ID] = basket?.code.orEmpty()
            preferences[DataStoreUtils.KEY_PRODUCT_COUNT] =
                basket?.products?.size ?: 0

            if (basket?.products.isNullOrEmpty()) {
                preferences.remove(DataStoreUtils.KEY_PRODUCTS)
            } else {
                preferences[DataStoreUtils.KEY_PRODUCTS] =
                    basket?.products.orEmpty().map { it.id.toString() }.toSet()
            }
        }
    }

    suspend fun saveAccessToken(userToken: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_ACCESS_TOKEN] = userToken
        }
    }

    suspend fun saveUserPhone(phone: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_USER_PHONE] = phone
        }
    }

    /**
     * Removes every DataStore key, including tokens and any old session keys, but leaves the
     * session list in SharedPreferences untouched.
     */
    suspend fun clearStorage() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * Drops only the three basket keys, so tokens, phone and channel survive.
     */
    suspend fun clearBasket() {
        dataStore.edit { preferences ->
            preferences.remove(DataStoreUtils.KEY_PRODUCT_COUNT)
            preferences.remove(DataStoreUtils.KEY_PRODUCTS)
            preferences.remove(DataStoreUtils.KEY_CART_ID)
        }
    }

    /**
     * A null token is stored as an empty string, so the key stays present instead of being
     * removed.
     */
    suspend fun saveRefreshToken(refreshToken: String?) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_REFRESH_TOKEN] = refreshToken ?: ""
        }
    }

    suspend fun getChannel(): String? = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_CHANNEL]
    }
        .firstOrNull()

    suspend fun setChannel(channel: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_CHANNEL] = channel
        }
    }

    /**
     * Example: five stored sessions at updatedAt 10 to 50 plus a new id at 60 give six entries,
     * and takeLast keeps 20 to 60. Reusing a stored id replaces that entry instead, so none is
     * dropped. apply() updates the in-memory preferences at once and writes to disk in the
     * background.
     */
    suspend fun saveSession(sessionData: SessionData) {
        val editor = encryptedSharedPreferences.edit()

        // Get current sessions and add the new one, keeping the unique sessions
        val sessions = (getSessionList().filter { it.id != sessionData.id } + sessionData)
            .sortedBy { it.updatedAt }
            .takeLast(SESSION_LIST_MAX_SIZE)

        // Save updated sessions
        editor.putString(DataStoreUtils.KEY_SESSION_LIST.name, gson.toJson(sessions))
        editor.apply()
    }

    /**
     * Returns the sessions newest first, with ties ordered by descending id. A missing or empty
     * JSON string, or a parse that yields null, gives an empty list.
     */
    private suspend fun getSessionList(): List<SessionData> {
        // Migration runs only while the list key is missing. When there is no old data it writes
        // nothing, so it repeats on each call until a session is saved.
        if (!encryptedSharedPreferences.contains(DataStoreUtils.KEY_SESSION_LIST.name)) {
            encryptAndSaveOldSessions()
        }

        val sessionsJson = encryptedSharedPreferences.getString(
            DataStoreUtils.KEY_SESSION_LIST.name,
            null
        )
        // The TypeToken keeps the generic element type, so Gson builds SessionData objects rather
        // than untyped maps.
        val type = object : TypeToken<MutableList<SessionData>>() {}.type
        return if (sessionsJson.isNullOrEmpty()) {
            emptyList()
        } else {
            (gson.fromJson<MutableList<SessionData>>(
                sessionsJson,
                type
            ) ?: emptyList<SessionData>()).sortedWith(
                compareByDescending<SessionData> { it.updatedAt }.thenByDescending { it.id }
            )
        }
    }

    /**
     * Gathers the old single-session value and the old JSON list from DataStore, removing each key
     * once it is read. It then writes the newest SESSION_LIST_MAX_SIZE of them to
     * SharedPreferences under the list key's name.
     */
    private suspend fun encryptAndSaveOldSessions() {
        val sessions = mutableListOf<SessionData>()
        dataStore.data.map { preferences ->
            preferences[DataStoreUtils.KEY_SESSION]
        }.firstOrNull()?.let {
            // A value under the old session key is a single completed session id. Its
            // timestamp of 0 sorts it oldest, so it is the first one dropped by
            // takeLast(SESSION_LIST_MAX_SIZE).
            val session = SessionData(
                id = it, status = SessionData.Status.DIAGNOSTICS_COMPLETED, updatedAt = 0L
            )
            dataStore.edit { preferences ->
                preferences.remove(DataStoreUtils.KEY_SESSION)
            }
            sessions.add(session)
        }
        dataStore.data.map { preferences ->
            preferences[DataStoreUtils.KEY_SESSION_LIST]
        }.firstOrNull()?.let { sessionList ->
            if (sessionList.isNotEmpty()) {
                val oldSessions: MutableList<SessionData>? = gson.fromJson<MutableList<SessionData>>(
                    sessionList,
                    object : TypeToken<MutableList<SessionData>>() {}.type
                )

                // The old list key is removed only when it parsed to at least one session.
                if (!oldSessions.isNullOrEmpty()) {
                    dataStore.edit { preferences ->
                        preferences.remove(DataStoreUtils.KEY_SESSION_LIST)
                    }
                    sessions.addAll(oldSessions)
                }
            }
        }

        if (sessions.isNotEmpty()) {
            val editor = encryptedSharedPreferences.edit()

            // Save updated sessions
            editor.putString(
                DataStoreUtils.KEY_SESSION_LIST.name,
                gson.toJson(sessions.sortedBy { it.updatedAt }.takeLast(SESSION_LIST_MAX_SIZE))
            )
            // commit() blocks until the write finishes, unlike the apply() in saveSession.
            editor.commit()
        }

    }
}

/*
 * Keeps the app's local state in a Preferences DataStore, and keeps diagnostic session history in
 * an encrypted SharedPreferences as a JSON list. Getters read one snapshot from dataStore.data and
 * map a missing key to null or a default, while each setter runs one dataStore.edit transaction.
 * The session list is migrated lazily: getSessionList, and through it getLastSessionId, first
 * moves any legacy session id or session JSON from the DataStore into the encrypted store when the
 * encrypted key is absent, then reads and sorts from there. clearStorage touches only the
 * DataStore, so the encrypted session list outlives it.
 */
package ru.landalix.android.data

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import ru.landalix.android.presentation.ui.util.DataStoreUtils
import java.io.IOException

/**
 * Caps the list only during migration; getSessionList returns whatever the encrypted store holds
 * without trimming it.
 */
private const val SESSION_LIST_MAX_SIZE = 5

class LocalDataStorageManager(
    private val dataStore: DataStore<Preferences>,
    private val encryptedSharedPreferences: SharedPreferences
) {

    /**
     * Created on first use by the session methods; one instance serves both parsing and
     * serialising.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    private suspend fun getOldStoredSellSessionId() = dataStore.data
        .map { preferences -> preferences[DataStoreUtils.KEY_SESSION] }
        .firstOrNull()

    /**
     * Emits on every DataStore update, not only on token changes, because nothing after the map
     * drops repeated values; emits null while no token is stored.
     */
    val accessTokenFlow: Flow<String?> =
        dataStore.data.map { preferences -> preferences[DataStoreUtils.KEY_ACCESS_TOKEN] }

    /**
     * One-shot read of the current snapshot that gives null when the key is absent; the refresh,
     * cart, count and phone getters below follow the same pattern.
     */
    suspend fun getAccessToken() = dataStore.data
        .map { preferences -> preferences[DataStoreUtils.KEY_ACCESS_TOKEN] }.firstOrNull()

    suspend fun getRefreshToken() = dataStore.data
        .map { preferences -> preferences[DataStoreUtils.KEY_REFRESH_TOKEN] }.firstOrNull()

    suspend fun getCartId() = dataStore.data
        .map { it[DataStoreUtils.KEY_CART_ID] }.firstOrNull()

    suspend fun getProductCount() = dataStore.data
        .map { it[DataStoreUtils.KEY_PRODUCT_COUNT] }.firstOrNull()

    suspend fun getUserPhone() = dataStore.data
        .map { it[DataStoreUtils.USER_PREFS_KEY_PHONE] }.firstOrNull()

    /**
     * Product ids as strings, or an empty set when no basket was ever saved.
     */
    suspend fun getProducts() = dataStore.data
        .map { it[DataStoreUtils.KEY_PRODUCT_IDS] }.firstOrNull() ?: emptySet()

    /**
     * Writes all three basket keys in one edit, so readers never see a cart id from one basket
     * with a count from another. Null fields become "", 0 and an empty set, and ids are turned
     * into strings inside a set, so ids 5, 5, 7 are stored as {"5", "7"}.
     */
    suspend fun saveBasketData(basket: BasketOut) {
        dataStore.edit {
            it[DataStoreUtils.KEY_CART_ID] = basket.code ?: ""
            it[DataStoreUtils.KEY_PRODUCT_COUNT] = basket.quantity ?: 0
            it[DataStoreUtils.KEY_PRODUCT_IDS] = basket.products?.map { p -> p.id.toString() }?.toSet() ?: emptySet()
        }
    }

    suspend fun saveAccessToken(userToken: String) {
        dataStore.edit { it[DataStoreUtils.KEY_ACCESS_TOKEN] = userToken }
    }

    suspend fun saveUserPhone(phone: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.USER_PREFS_KEY_PHONE] = phone
        }
    }

    /**
     * Removes every DataStore key, including tokens, flags and legacy session keys; the encrypted
     * session list is left in place.
     */
    suspend fun clearStorage() {
        dataStore.edit { it.clear() }
    }

    /**
     * Writes empty values instead of removing the keys, so getCartId returns "" rather than null
     * afterwards.
     */
    suspend fun clearBasket() {
        dataStore.edit {
            it[DataStoreUtils.KEY_CART_ID] = ""
            it[DataStoreUtils.KEY_PRODUCT_COUNT] = 0
            it[DataStoreUtils.KEY_PRODUCT_IDS] = setOf()
        }
    }

    /**
     * False when the flag was never set or when the flow emits nothing.
     */
    suspend fun isRatingScreenDisplayed() = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_RATING_SCREEN_DISPLAYED] ?: false
    }.firstOrNull() ?: false

    suspend fun setRatingScreenDisplayed() {
        dataStore.edit {
            it[DataStoreUtils.KEY_RATING_SCREEN_DISPLAYED] = true
        }
    }

    /**
     * A null token is stored as "", so getRefreshToken then returns an empty string, not null.
     */
    suspend fun saveRefreshToken(refreshToken: String?) {
        dataStore.edit {
            it[DataStoreUtils.KEY_REFRESH_TOKEN] = refreshToken ?: ""
        }
    }

    /**
     * Returns 0 when no time was saved; setCurrentRatingTime also stores null as 0, so the two
     * cases read the same.
     */
    suspend fun getCurrentRatingTime(): Int = dataStore.data.map { preferences ->
        preferences[DataStoreUtils.KEY_CURRENT_RATING_TIME] ?: 0
    }.firstOrNull() ?: 0

    suspend fun setCurrentRatingTime(time: Int?) {
        dataStore.edit {
            it[DataStoreUtils.KEY_CURRENT_RATING_TIME] = time ?: 0
        }
    }

    suspend fun isStartedBefore(): Boolean =
        dataStore.data.catch {
            // An IOException while reading the store is printed and treated as an empty snapshot,
            // so the method answers false; other errors reach the caller.
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else throw it
        }
            .map { pref -> pref[DataStoreUtils.KEY_STARTED_BEFORE] ?: false }
            .first()

    suspend fun saveStarted() {
        dataStore.edit {
            it[DataStoreUtils.KEY_STARTED_BEFORE] = true
        }
    }

    suspend fun saveChannel(channel: String) {
        dataStore.edit { preferences ->
            preferences[DataStoreUtils.KEY_UTM_CHANNEL] = channel
        }
    }

    /**
     * Returns sessions newest first by updatedAt, with ties broken by id descending. A missing or
     * empty stored string gives an empty list.
     */
    suspend fun getSessionList(): List<SessionData> {
        // Migration runs only while the encrypted key is absent. It writes that key only when it
        // finds legacy sessions, so with no legacy data this check and the DataStore reads repeat
        // on every call.
        if (
            !encryptedSharedPreferences
                .contains(DataStoreUtils.KEY_SESSION_LIST.name)
        )
            encryptAndSaveOldSessions()
        val jsonString = encryptedSharedPreferences
            .getString(DataStoreUtils.KEY_SESSION_LIST.name, null)
        return if (jsonString.isNullOrEmpty()) emptyList()
        else {
            // The TypeToken keeps the generic element type that erasure would lose, and the elvis
            // covers Gson returning null for a JSON null literal. For updatedAt values 3, 9 and 5
            // the result order is 9, 5, 3.
            val type = object : TypeToken<List<SessionData>>() {}.type
            (gson.fromJson<List<SessionData>>(
                jsonString,
                type
            ) ?: emptyList())
                .sortedWith(compareByDescending<SessionData> { it.updatedAt }.thenByDescending { it.id })
        }
    }

    /**
     * Newest session by the sort above, or null when there are none; calling it may trigger the
     * migration.
     */
    suspend fun getLastSessionId() = getSessionList().firstOrNull()?.id

    // Moves sessions kept unencrypted in the DataStore into the encrypted preferences, keeping the latest five.
    private suspend fun encryptAndSaveOldSessions() {
        val oldSessions = mutableListOf<SessionData>()
        // The legacy single id, if present, is removed from the DataStore as soon as it is read.
        dataStore.data.map { it[DataStoreUtils.KEY_SESSION] }.firstOrNull()?.apply {
            // A bare session id carries no start time, so it gets updatedAt 0 and sorts as the
            // oldest entry.
            val oldSession = SessionData(this, SessionData.Status.DIAGNOSTICS_COMPLETED, 0L)
            dataStore.edit {
                it.remove(DataStoreUtils.KEY_SESSION)
            }
            oldSessions.add(oldSession)
        }
        dataStore.data.map { it[DataStoreUtils.KEY_SESSION_LIST] }.firstOrNull()?.apply {
            // An empty string is skipped and left in the DataStore.
            if (isEmpty()) return@apply
            val type = object : TypeToken<List<SessionData>>() {}.type
            val oldSessionList = gson.fromJson<List<SessionData>>(
                this,
                type
            ) ?: emptyList()
            // The legacy list key is removed only when it parses to at least one session, so a
            // stored "[]" stays.
            if (oldSessionList.isNotEmpty()) {
                dataStore.edit {
                    it.remove(DataStoreUtils.KEY_SESSION_LIST)
                }
                oldSessions.addAll(oldSessionList)
            }

        }
        if (oldSessions.isNotEmpty()) {
            // Sorts oldest first and keeps the last five. For example, seven sessions at updatedAt
            // 1..7 keep 3..7.
            val listToStore = oldSessions
                .sortedBy { it.updatedAt }
                .takeLast(SESSION_LIST_MAX_SIZE)
            // commit writes synchronously on the calling thread; the list is stored oldest first,
            // and getSessionList re-sorts it on every read.
            encryptedSharedPreferences.edit()
                .putString(
                    DataStoreUtils.KEY_SESSION_LIST.name,
                    gson.toJson(listToStore)
                )
                .commit()
        }

    }
}

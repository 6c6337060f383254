/*
 * Holds the DataStore Preferences keys the app shares. Some stored values can also be reached
 * under a second field name that points to the same key object. Three keys come straight from the
 * diagnostic SDK, so the app and the SDK use one stored entry.
 */
package ru.landalix.android.presentation.ui.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils as SdkDataStoreUtils

object DataStoreUtils {
    /**
     * The strings are the stored names. Renaming a field is harmless, but changing a string leaves
     * data saved under the old name unread.
     */
    val SHOPIZER_CART_ID = stringPreferencesKey("shopizer_cart_id")
    val SHOPIZER_USER_TOKEN = stringPreferencesKey("shopizer_user_token")
    val SHOPIZER_REFRESH_TOKEN = stringPreferencesKey("shopizer_refresh_token")
    val SHOPIZER_USER_PHONE = stringPreferencesKey("shopizer_user_phone")
    val SHOPIZER_COUNT_PRODUCT = intPreferencesKey("shopizer_count_product")
    val SHOPIZER_PRODUCTS = stringSetPreferencesKey("shopizer_products")
    /**
     * The stored name "is_added_phone_to_cart" does not match this field's name. Existing values
     * are saved under that string.
     */
    val IS_RATING_SCREEN_NOT_DISPLAYED = booleanPreferencesKey("is_added_phone_to_cart")
    val RATING_SCREEN_TIME = intPreferencesKey("rating_screen_time")
    val KEY_TAG = stringPreferencesKey("tag")
    val KEY_COMPLETE_DIAGNOSTIC_SELL_ID =
        stringPreferencesKey("complete_diagnostic_sell_id")
    val KEY_OPEN_SAIL_SELL_ID =
        stringPreferencesKey("open_sail_sell_id")
    /**
     * This is a plain string key, so a list has to be stored as one encoded string.
     */
    val KEY_SESSION_LIST =
        stringPreferencesKey("session_list")

    // Other names the data layer reads the same stored values under.
    val KEY_ACCESS_TOKEN = SHOPIZER_USER_TOKEN
    val KEY_REFRESH_TOKEN = SHOPIZER_REFRESH_TOKEN
    val USER_PREFS_KEY_PHONE = SHOPIZER_USER_PHONE
    val KEY_CART_ID = SHOPIZER_CART_ID
    val KEY_PRODUCT_COUNT = SHOPIZER_COUNT_PRODUCT
    val KEY_PRODUCT_IDS = SHOPIZER_PRODUCTS
    /**
     * This is the same key object as IS_RATING_SCREEN_NOT_DISPLAYED, so a value written under
     * either name is read back under the other.
     */
    val KEY_RATING_SCREEN_DISPLAYED = IS_RATING_SCREEN_NOT_DISPLAYED
    val KEY_CURRENT_RATING_TIME = RATING_SCREEN_TIME

    // Keys the diagnostic SDK also reads and writes: one value under one key.
    val KEY_SESSION = SdkDataStoreUtils.KEY_SESSION
    val KEY_STARTED_BEFORE = SdkDataStoreUtils.IS_STARTED_BEFORE
    val KEY_UTM_CHANNEL = SdkDataStoreUtils.CHANNEL
}

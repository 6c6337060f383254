package ru.landalix.android.presentation.ui.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Changing any key string makes previously saved values unreachable.
 */
object DataStoreUtils {
    val SHOPIZER_CART_ID = stringPreferencesKey("shopizer_cart_id")
    val SHOPIZER_USER_TOKEN = stringPreferencesKey("shopizer_user_token")
    val SHOPIZER_REFRESH_TOKEN = stringPreferencesKey("shopizer_refresh_token")
    val SHOPIZER_USER_PHONE = stringPreferencesKey("shopizer_user_phone")
    val SHOPIZER_COUNT_PRODUCT = intPreferencesKey("shopizer_count_product")
    val SHOPIZER_PRODUCTS = stringSetPreferencesKey("shopizer_products")
    /**
     * The stored key name differs from this property name, so renaming either one loses values
     * already saved under it.
     */
    val IS_RATING_SCREEN_NOT_DISPLAYED = booleanPreferencesKey("is_added_phone_to_cart")
    val RATING_SCREEN_TIME = intPreferencesKey("rating_screen_time")
    val KEY_TAG = stringPreferencesKey("tag")
    val KEY_COMPLETE_DIAGNOSTIC_SELL_ID =
        stringPreferencesKey("complete_diagnostic_sell_id")
    val KEY_OPEN_SAIL_SELL_ID =
        stringPreferencesKey("open_sail_sell_id")
    val KEY_SESSION_LIST =
        stringPreferencesKey("session_list")
}

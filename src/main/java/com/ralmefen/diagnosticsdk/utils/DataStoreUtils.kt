package com.ralmefen.diagnosticsdk.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Keys of the DataStore the SDK shares with the app. The KEY_* names read the same stored values
 * the app writes under SHOPIZER_* and CHANNEL, so a token or channel the app saves reaches the SDK.
 */
object DataStoreUtils {
    /**
     * These key strings are what is stored on disk. Changing one orphans every value already saved
     * under it.
     */
    val SHOPIZER_CART_ID = stringPreferencesKey("shopizer_cart_id")
    val SHOPIZER_USER_TOKEN = stringPreferencesKey("shopizer_user_token")
    val SHOPIZER_REFRESH_TOKEN = stringPreferencesKey("shopizer_refresh_token")
    val SHOPIZER_USER_PHONE = stringPreferencesKey("shopizer_user_phone")
    val SHOPIZER_COUNT_PRODUCT = intPreferencesKey("shopizer_count_product")
    val SHOPIZER_PRODUCTS = stringSetPreferencesKey("shopizer_products")
    val CHANNEL = stringPreferencesKey("channel")
    val IS_STARTED_BEFORE = booleanPreferencesKey("is_started_before")

    /**
     * These are the same key objects, not new keys. Writing through either name changes the one
     * stored value.
     */
    val KEY_ACCESS_TOKEN = SHOPIZER_USER_TOKEN
    val KEY_REFRESH_TOKEN = SHOPIZER_REFRESH_TOKEN
    val KEY_USER_PHONE = SHOPIZER_USER_PHONE
    val KEY_CART_ID = SHOPIZER_CART_ID
    val KEY_PRODUCT_COUNT = SHOPIZER_COUNT_PRODUCT
    val KEY_PRODUCTS = SHOPIZER_PRODUCTS
    val KEY_CHANNEL = CHANNEL

    /**
     * These keys belong to the SDK only and have no app-side alias.
     */
    val KEY_SESSION = stringPreferencesKey("session")
    val KEY_SESSION_LIST = stringPreferencesKey("session_list")
    val KEY_TAG = stringPreferencesKey("tag")
    val KEY_COMPLETE_DIAGNOSTIC_SELL_ID = stringPreferencesKey("complete_diagnostic_sell_id")
    val KEY_OPEN_SAIL_SELL_ID = stringPreferencesKey("open_sail_sell_id")
}

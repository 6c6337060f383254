/*
 * Wipes cart and user entries, including phone and token, from a preferences edit, after which the
 * token collector emits null.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import ru.landalix.android.presentation.ui.util.DataStoreUtils

fun MutablePreferences.clearStorage() {
    remove(DataStoreUtils.SHOPIZER_CART_ID)
    remove(DataStoreUtils.SHOPIZER_USER_PHONE)
    remove(DataStoreUtils.SHOPIZER_USER_TOKEN)
    remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)
    remove(DataStoreUtils.SHOPIZER_PRODUCTS)
}

/*
 * Removes cart id, product count and products from a preferences edit; token and phone stay.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import ru.landalix.android.presentation.ui.util.DataStoreUtils

fun MutablePreferences.clearBasket() {
    remove(DataStoreUtils.SHOPIZER_CART_ID)
    remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)
    remove(DataStoreUtils.SHOPIZER_PRODUCTS)
}

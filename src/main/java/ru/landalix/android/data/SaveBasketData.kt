/*
 * Copies basket fields into preferences: a null code or quantity removes its key, while null
 * products leave the stored product set untouched.
 */
package ru.landalix.android.data

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import ru.landalix.android.presentation.ui.util.DataStoreUtils

internal fun MutablePreferences.saveBasketData(basket: BasketOut) {
    basket.code?.let {
        this[DataStoreUtils.SHOPIZER_CART_ID] = it
    } ?: this.remove(DataStoreUtils.SHOPIZER_CART_ID)

    basket.quantity?.let {
        this[DataStoreUtils.SHOPIZER_COUNT_PRODUCT] = it.toInt()
    } ?: this.remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)

    basket.products?.let {
        this.remove(DataStoreUtils.SHOPIZER_PRODUCTS)
        // Stored as a set of id strings, so duplicate product ids collapse into one entry.
        this[DataStoreUtils.SHOPIZER_PRODUCTS] = it.map { id -> id.id.toString() }.toSet()
    }
}

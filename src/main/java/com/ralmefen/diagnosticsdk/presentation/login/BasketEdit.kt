/*
 * Copies a basket into the preferences being edited. The cart code and the quantity are each set,
 * or their key is removed when the value is null.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.entity.basket.BasketOut
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal fun MutablePreferences.applyBasket(basket: BasketOut) {
    basket.code?.let { this[DataStoreUtils.SHOPIZER_CART_ID] = it }
        ?: remove(DataStoreUtils.SHOPIZER_CART_ID)
    basket.quantity?.let { this[DataStoreUtils.SHOPIZER_COUNT_PRODUCT] = it }
        ?: remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)
    // A null product list leaves the stored set as it is. Otherwise the ids become strings, so ids
    // 3, 3 and 8 store {"3", "8"}.
    basket.products?.let { products ->
        remove(DataStoreUtils.SHOPIZER_PRODUCTS)
        this[DataStoreUtils.SHOPIZER_PRODUCTS] = products.map { it.id.toString() }.toSet()
    }
}

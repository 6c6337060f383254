/*
 * Deletes the cart id, product count and product entries from preferences that are being edited;
 * all other keys are kept.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal suspend fun MutablePreferences.clearBasketEdit() {
    remove(DataStoreUtils.SHOPIZER_CART_ID)
    remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)
    remove(DataStoreUtils.SHOPIZER_PRODUCTS)
}

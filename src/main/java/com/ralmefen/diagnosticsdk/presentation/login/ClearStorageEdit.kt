/*
 * Deletes the cart, product count and product entries along with the user phone and token, a wider
 * wipe than clearBasketEdit.
 */
package com.ralmefen.diagnosticsdk.presentation.login

import androidx.datastore.preferences.core.MutablePreferences

import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

internal suspend fun MutablePreferences.clearStorageEdit() {
    this.remove(DataStoreUtils.SHOPIZER_CART_ID)
    this.remove(DataStoreUtils.SHOPIZER_USER_PHONE)
    // With the token gone, AccessTokenFlow emits null on the next snapshot.
    this.remove(DataStoreUtils.SHOPIZER_USER_TOKEN)
    this.remove(DataStoreUtils.SHOPIZER_COUNT_PRODUCT)
    this.remove(DataStoreUtils.SHOPIZER_PRODUCTS)
}

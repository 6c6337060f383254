/*
 * Immutable pairing of a numeric merchant id with a store code.
 */
package ru.landalix.android.data.entities.phone

data class Merchant(
    val merchantId: Int,
    val storeCode: String
)

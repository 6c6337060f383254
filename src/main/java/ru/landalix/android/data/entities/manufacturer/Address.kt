/*
 * Holds a postal address record plus a flag marking it active.
 */
package ru.landalix.android.data.entities.manufacturer

data class Address(
    val active: Boolean,
    val address: String,
    val city: String,
    val country: String,
    val postalCode: String,
    val stateProvince: String
)

/*
 * Mutable list of PhoneEntity with a total count kept separately.
 */
package ru.landalix.android.domain.entities

class ListPhoneEntity {
    var recordsTotal: Int = 0
    var products: List<PhoneEntity> = emptyList()
}

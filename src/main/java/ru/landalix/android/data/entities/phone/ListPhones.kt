/*
 * One page of Product entries with its page number, filtered and total record counts.
 */
package ru.landalix.android.data.entities.phone

data class ListPhones(
    val number: Int,
    val products: List<Product>,
    val recordsFiltered: Int,
    val recordsTotal: Int,
    val totalPages: Int
)

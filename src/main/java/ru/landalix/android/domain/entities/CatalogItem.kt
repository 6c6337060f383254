/*
 * Catalog entry with url and backgroundColor strings; id may be omitted.
 */
package ru.landalix.android.domain.entities

data class CatalogItem(
    val id:String = "",
    val url: String,
    val backgroundColor: String
)

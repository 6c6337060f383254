/*
 * Image reference whose id, url and order may be null.
 */
package ru.landalix.android.domain.entities

data class ImageEntity (
    val id : Int?,
    val imageUrl: String? = null,
    val order: Int?
)

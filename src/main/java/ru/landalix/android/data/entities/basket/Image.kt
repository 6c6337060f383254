/*
 * Holds one image or video record with its URLs, type and ordering.
 */
package ru.landalix.android.data.entities.basket

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class Image(
    val defaultImage: Boolean?,
    val externalUrl: String?,
    val id: Int?,
    val imageName: String?,
    val imageType: Int?,
    val imageUrl: String?,
    val order: Int?,
    val videoUrl: String?
)

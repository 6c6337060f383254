/*
 * Immutable image record with an optional imageUrl defaulting to null and untyped externalUrl and
 * videoUrl.
 */
package ru.landalix.android.data.entities.phone

data class Image(
    val defaultImage: Boolean,
    val externalUrl: Any,
    val id: Int,
    val imageName: String,
    val imageType: Int,
    val imageUrl: String? = null,
    val order: Int,
    val videoUrl: Any
)

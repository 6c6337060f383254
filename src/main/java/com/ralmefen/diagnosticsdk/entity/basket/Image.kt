/*
 * Describes one media entry; every field is nullable, so each value must be null-checked before
 * use.
 */
package com.ralmefen.diagnosticsdk.entity.basket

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

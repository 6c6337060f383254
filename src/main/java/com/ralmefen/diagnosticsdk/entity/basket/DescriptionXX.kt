/*
 * Holds descriptive text fields and a numeric id as one immutable value, and any field may be
 * null.
 */
package com.ralmefen.diagnosticsdk.entity.basket

/**
 * Data class equality compares all ten fields, not only id.
 */
data class DescriptionXX(
    val description: String?,
    val friendlyUrl: String?,
    val highlights: String?,
    val id: Int?,
    val keyWords: String?,
    val language: String?,
    val metaDescription: String?,
    val name: String?,
    val priceAppender: String?,
    val title: String?
)

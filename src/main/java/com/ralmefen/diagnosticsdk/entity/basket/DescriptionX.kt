/*
 * Holds descriptive text keyed by id and language; every field is nullable, so readers must handle
 * missing values.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class DescriptionX(

    val description: String?,
    val friendlyUrl: String?,
    val highlights: String?,
    val id: Int?,
    val keyWords: String?,
    val language: String?,
    val metaDescription: String?,
    val name: String?,
    val title: String?
)

/*
 * Describes one option value; description is a non-null DescriptionX, and price stays a nullable
 * string.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class OptionValue(
    val code: String?,
    val defaultValue: Boolean?,
    val description: DescriptionX,
    val id: Int?,
    val image: String?,
    val name: String?,
    val order: Int?,
    val price: String?,
    val sortOrder: Int?
)

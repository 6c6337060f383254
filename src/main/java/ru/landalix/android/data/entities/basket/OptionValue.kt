/*
 * Holds one selectable option value with its price, ordering and nested description.
 */
package ru.landalix.android.data.entities.basket

import com.ralmefen.diagnosticsdk.entity.basket.DescriptionX

/**
 * Only description is non-null, price is kept as a string, and order and sortOrder are separate
 * fields.
 */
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

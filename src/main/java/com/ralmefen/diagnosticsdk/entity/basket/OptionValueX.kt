/*
 * Same shape as OptionValue minus order, with description as a plain nullable string.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class OptionValueX(
    val code: String?,
    val defaultValue: Boolean?,
    val description: String?,
    val id: Int?,
    val image: String?,
    val name: String?,
    val price: String?,
    val sortOrder: Int?
)

/*
 * Groups an option's fields with its values, a non-null list whose entries may be null.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class Option(
    val code: String?,
    val id: Int?,
    val lang: String?,
    val name: String?,
    val optionValues: List<OptionValue?>,
    val readOnly: Boolean?,
    val type: String?
)

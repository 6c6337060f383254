/*
 * Describes one option by its code, name and type, plus its selectable values.
 */
package ru.landalix.android.data.entities.basket

/**
 * optionValues uses the diagnosticsdk OptionValue type, not the same-named class in this package.
 */
data class Option(
    val code: String?,
    val id: Int?,
    val lang: String?,
    val name: String?,
    val optionValues: List<com.ralmefen.diagnosticsdk.entity.basket.OptionValue>,
    val readOnly: Boolean?,
    val type: String?
)

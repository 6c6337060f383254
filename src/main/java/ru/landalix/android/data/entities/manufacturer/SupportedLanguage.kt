/*
 * Pairs a language code with its numeric id, listed in Manufacturer.supportedLanguages.
 */
package ru.landalix.android.data.entities.manufacturer

data class SupportedLanguage(
    val code: String,
    val id: Int
)

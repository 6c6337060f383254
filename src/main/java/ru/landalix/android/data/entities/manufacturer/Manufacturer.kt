/*
 * Holds one manufacturer's details, nesting its address, audit data and supported languages
 * alongside scalar values.
 */
package ru.landalix.android.data.entities.manufacturer

/**
 * No property has a default, so all must be supplied; generated equals and copy compare every
 * field, including Any-typed ones.
 */
data class Manufacturer(
    val address: Address,
    val audit: Audit,
    val code: String,
    val contactPerson: Any,
    val currency: String,
    val currencyFormatNational: Boolean,
    val currentUserLanguage: Any,
    val defaultLanguage: String,
    val dimension: String,
    val email: String,
    val id: Int,
    val inBusinessSince: String,
    val inn: String,
    val integrationType: String,
    val logo: Any,
    val name: String,
    val parent: Any,
    val phone: String,
    val readableAudit: ReadableAudit,
    val retailer: Boolean,
    val supportedLanguages: List<SupportedLanguage>,
    val template: Any,
    val useCache: Boolean,
    val weight: String
)

/*
 * Keeps total as a String and value as a Float; every field is nullable.
 */
package com.ralmefen.diagnosticsdk.entity.basket

data class Total(
    val code: String?,
    val discounted: Boolean?,
    val id: Int?,
    val module: String?,
    val order: Int?,
    val text: String?,
    val title: String?,
    val total: String?,
    val value: Float?
)

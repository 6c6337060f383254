/*
 * Links an Option to an OptionValueX; only id and language may be null.
 */
package com.ralmefen.diagnosticsdk.entity.basket


data class CartItemattribute(

    val id: Int?,
    val language: String?,
    val option: Option,
    val optionValue: OptionValueX
)

/*
 * Carries a single cart code string.
 */
package ru.landalix.android.data.entities.basket

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the cartCode JSON key here, and the property is declared non-null.
 */
data class MergedCartCode(
    @SerializedName("cartCode")
    val cartCode: String,
)

/*
 * Holds one phone's listing fields and derives a whole-percent discount from its original and
 * final price strings.
 */
package ru.landalix.android.domain.entities

import com.ralmefen.diagnosticsdk.utils.fromCostToIntOrNull
import kotlin.math.ceil

data class PhoneEntity(
    val id: Int?,
    val name: String?,
    val phoneName: String?,
    val price: Double?,
    val cost: String,
    val screenSize: String,
    val color: String,
    val memory: String,
    val system: String,
    val model: String,
    val brand: String,
    val quantity: Int,
    val funcRating: Int?,
    val visualRating: Int?,
    val rating: String,
    val friendlyUrl: String?,
    val image: ImageEntity,
    val images: List<ImageEntity>?,
    val onSale: Boolean = false,
    val category: String?,
    val variant: String,
    val discounted: Boolean?,
    val originalPrice: String?,
    val finalPrice: String?
){
    /**
     * Rounds up the percent drop from original to final price: 999 and 900 give ceil(9.9) = 10. A
     * missing or unparsed price, or a final price above the original, yields 0.
     */
    val discount
        get() = originalPrice?.fromCostToIntOrNull()?.let { orgPrice ->
            finalPrice?.fromCostToIntOrNull()?.let { finalPrice ->
                ceil(((orgPrice - finalPrice) / orgPrice.toDouble() * 100)).toInt()
                    .let { discount -> if (discount > 0) discount else 0 }
            }
        } ?: 0
    /**
     * Declared in the body, so this flag and isLoading are left out of equals, hashCode, copy and
     * toString.
     */
    var inBasket = false
    var isLoading: Boolean = false
}

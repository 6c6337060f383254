/*
 * Product holds one catalog item's data in nullable fields and derives values for display from
 * them. It computes a discount percentage from the original and final price strings, and looks up
 * property names by code, with "-" as the fallback. equipmentList is the only mutable state and is
 * set after construction.
 */
package ru.landalix.android.data.entities.phone

import com.ralmefen.diagnosticsdk.utils.fromCostToIntOrNull
import kotlin.math.ceil
import ru.landalix.android.presentation.ui.enums.ManufacturerEquipment

data class Product(
    val attributes: List<Any>?,
    val available: Boolean?,
    val canBePurchased: Boolean?,
    val categories: List<Category>?,
    val creationDate: String?,
    val dateAvailable: String?,
    val description: DescriptionX?,
    val discounted: Boolean?,
    val finalPrice: String?,
    val funcRating: Int?,
    val id: Int?,
    val image: Image?,
    val images: List<Image>?,
    val manufacturer: Manufacturer?,
    val merchant: Merchant?,
    val options: List<Any>?,
    val originalPrice: String?,
    val owner: Any?,
    val preOrder: Boolean?,
    val price: Double?,
    val productPriceRanges: List<ProductPriceRanges>?,
    val productIsFree: Boolean?,
    val productPrice: ProductPrice?,
    val productShipeable: Boolean?,
    val productSpecifications: ProductSpecifications?,
    val productVirtual: Boolean?,
    val properties: List<Property>?,
    val quantity: Int?,
    val quantityOrderMaximum: Int?,
    val quantityOrderMinimum: Int?,
    val rating: Double?,
    val ratingCount: Int?,
    val refSku: String?,
    val rentalDuration: Int?,
    val rentalPeriod: Int?,
    val sku: String?,
    val sortOrder: Int?,
    val storeCode: String?,
    val type: Type?,
    val visible: Boolean?,
    val visualRating: Int?,
    val warranty: String?
) {
    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it, and
     * a copy starts with null here.
     */
    var equipmentList: ManufacturerEquipment? = null

    // Discount in percent, rounded up; 0 when either price is missing or there is no reduction
    fun getDiscount(): Int {
        var discount = 0
        val priceBefore = this.originalPrice?.fromCostToIntOrNull()
        val priceAfter = this.finalPrice?.fromCostToIntOrNull()
        if (priceBefore != null && priceAfter != null) {
            // Subtraction stays in Int, then switches to Double so the fraction survives before
            // rounding up. For example, 1000 before and 899 after gives 101 / 1000 * 100 = 10.1,
            // which becomes 11.
            val percent = ceil((priceBefore - priceAfter).toDouble() / priceBefore * 100).toInt()
            // A final price above the original gives a negative percent, which is dropped, so the
            // result stays 0.
            if (percent > 0) {
                discount = percent
            }
        }
        return discount
    }

    fun getPropertySystem(): String {
        // Takes the first property whose code matches. It returns "-" when properties is null,
        // nothing matches, or the value or its name is null; the three getters below work the same
        // way.
        return properties?.find { it.code == "system" }?.propertyValue?.name ?: "-"
    }

    fun getPropertyDisplay(): String {
        return properties?.find { it.code == "display" }?.propertyValue?.name ?: "-"
    }

    fun getPropertyMemory(): String {
        return properties?.find { it.code == "memory" }?.propertyValue?.name ?: "-"
    }

    fun getPropertyColor(): String {
        return properties?.find { it.code == "color" }?.propertyValue?.name ?: "-"
    }
}

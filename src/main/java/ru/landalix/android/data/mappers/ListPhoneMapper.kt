/*
 * Builds a ListPhoneEntity from a ListPhones response, turning each product into a PhoneEntity in
 * the original order. The sale list is read once from FlagsmithShell before the loop. Each
 * product's description text is then parsed as JSON into a Descr, so that its IMEI values can be
 * checked against that list. Missing data gets placeholders: "-" for display fields, empty strings
 * for model and friendlyUrl, and 0 for quantity.
 */
package ru.landalix.android.data.mappers

import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.google.gson.Gson
import ru.landalix.android.data.entities.phone.Descr
import ru.landalix.android.data.entities.phone.ListPhones
import ru.landalix.android.domain.entities.ImageEntity
import ru.landalix.android.domain.entities.ListPhoneEntity
import ru.landalix.android.domain.entities.PhoneEntity

class ListPhoneMapper: Mapper<ListPhones, ListPhoneEntity> {
    override fun mapFromEntity(type: ListPhones): ListPhoneEntity {
        // This is fetched once per call and shared by every product. A product's onSale is true
        // when either of its descr IMEI values appears in this list.
        val listSalePhones = FlagsmithShell.getListSalePhones()

        // The result is a fresh entity whose recordsTotal and products are both filled inside
        // apply.
        return ListPhoneEntity().apply {
            recordsTotal = type.recordsTotal
            // Each property field takes the first property whose code matches, or "-" when none
            // does. The variant instead matches on the nested property.property.code and wraps the
            // four names in braces joined by hyphens. A missing name prints as the text null, for
            // example {A}-{black}-{null}-{good}.
            products = type.products.map {
                // Gson returns null for a null description, so descr may be null. Malformed JSON
                // makes fromJson throw, which aborts mapping of the whole list.
                val descr = Gson().fromJson(it.description?.description, Descr::class.java)
                // The cost field keeps only the integer part of the price, so a price of 1999.9
                // gives "1999", and a missing price gives "-". The field image is always a
                // non-null ImageEntity, even when it.image is null, while images stays null when
                // it.images is null.
                PhoneEntity(
                    id = it.id,
                    name = it.description?.name,
                    phoneName = it.description?.title,
                    price = it.price,
                    cost = it.price?.toInt()?.toString() ?: "-",
                    screenSize = it.properties?.find { property ->
                        property.code == "display"
                    }?.propertyValue?.name ?: "-",
                    color = it.properties?.find { property ->
                        property.code == "color"
                    }?.propertyValue?.name ?: "-",
                    memory = it.properties?.find { property ->
                        property.code == "memory"
                    }?.propertyValue?.name ?: "-",
                    system = it.properties?.find { property ->
                        property.code == "system"
                    }?.propertyValue?.name ?: "-",
                    brand = it.manufacturer?.description?.name ?: "-",
                    model = it.manufacturer?.code ?: "",
                    quantity = it.quantity ?: 0,
                    funcRating = it.funcRating,
                    visualRating = it.visualRating,
                    rating = it.rating?.toString() ?: "-",
                    friendlyUrl = it.description?.friendlyUrl ?: "",
                    image = ImageEntity(
                        it.image?.id,
                        it.image?.imageUrl,
                        it.image?.order,
                    ),
                    images = it.images?.map {  image ->
                        ImageEntity(
                            image.id,
                            image.imageUrl,
                            image.order,
                        )
                    },
                    onSale = listSalePhones.contains(descr?.imeiOrEmpty) || listSalePhones.contains(
                        descr?.imei2OrEmpty
                    ),
                    category = it.categories?.firstOrNull()?.code,
                    variant = "{${it.properties?.find {property ->
                        property.property.code == "appearance"
                    }?.propertyValue?.name}}-{${it.properties?.find {property ->
                        property.property.code == "color"
                    }?.propertyValue?.name}}-{${it.properties?.find {property ->
                        property.property.code == "storage"
                    }?.propertyValue?.name}}-{${it.properties?.find {property ->
                        property.property.code == "techstate"
                    }?.propertyValue?.name}}",
                    discounted = it.discounted,
                    originalPrice = it.originalPrice,
                    finalPrice = it.finalPrice,
                )
            }
        }
    }
}

/*
 * Turns a SellPhoneData into a list of SellPhoneEntity, one for each session kept by
 * filterCurrent. Id, status, model and offer price come from the session part, while intake type,
 * order number and address come from the order part.
 */
package ru.landalix.android.data.mappers

import com.ralmefen.diagnosticsdk.utils.toCost
import ru.landalix.android.data.entities.sellphone.SellPhoneData
import ru.landalix.android.data.entities.sellphone.filterCurrent
import ru.landalix.android.domain.entities.SellPhoneEntity

class SellPhoneMapper : Mapper<SellPhoneData, List<SellPhoneEntity>> {
    override fun mapFromEntity(type: SellPhoneData): List<SellPhoneEntity> {
        // A null session or order part leaves its fields null instead of failing.
        return type.sellSessions.filterCurrent().map {
            SellPhoneEntity(
                sellSession = it.sellSession?.sellSessionId,
                sellSessionStatus = it.sellSession?.sellSessionStatus,
                intakeType = it.sellOrder?.intakeType,
                name = it.sellSession?.modelDevice,
                price = it.sellSession?.offerPrice?.toCost(),
                orderNumber = it.sellOrder?.orderNumber,
                deliveryAddress = it.sellOrder?.deliveryAddress
            )
        }
    }

}

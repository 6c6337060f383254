/*
 * Describes one sell session's device, ratings, offer and status; dates stay raw strings.
 */
package ru.landalix.android.data.entities.sellphone

data class SellSessionDescription(
    val deviceGrade: String?,
    val expiredBuyReportDate: String?,
    val expiredDate: String?,
    val funcRating: Int?,
    val lifetimeCounter: Int?,
    val modelDevice: String?,
    val offerDate: String?,
    val offerMerchant: String?,
    val offerPrice: Int?,
    val preofferPrice: String?,
    val sellSessionDate: String?,
    val sellSessionId: String?,
    val sellSessionStatus: String?,
    val statusDate: String?,
    val visualRating: Int?,
    val withdrawalStatus: String?
)

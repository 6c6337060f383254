/*
 * Immutable record of one sale entry, where every field is non-null except channel.
 */
package ru.landalix.android.data.entities.sellphone

data class DeviceSaleEntity(
    val creationDate: String,
    val id: String,
    val modelDevice: String,
    val modelId: String,
    val modelMatch: Boolean,
    val nextStep: String,
    val status: String,
    val storage: Int,
    val withdrawalStatus: String,
    val channel: Channel?
) {
    /**
     * The code may be null even when channel itself is present.
     */
    data class Channel(
        val code: String?
    )
}

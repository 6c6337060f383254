package ru.landalix.android.domain.entities

/**
 * The payload of a push message; action and url become the extras MainActivity routes on.
 */
data class NotificationItem(
    val action: String? = null,
    val url: String? = null
)

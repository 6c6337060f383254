package ru.landalix.android.domain.entities

/**
 * Each constant carries its action string, e.g. OpenExtBrowser maps to "openExtBrowser".
 */
enum class NotificationActionEnum (
    val action: String
)
{
    OpenExtBrowser(action = "openExtBrowser"),
}

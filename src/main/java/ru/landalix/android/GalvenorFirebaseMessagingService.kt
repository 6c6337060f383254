package ru.landalix.android

import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.landalix.android.presentation.ui.activity.SplashActivity

class GalvenorFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Forwards each new FCM token to Galvenor so pushes keep reaching this device.
     */
    override fun onNewToken(token: String) {
        // переопределяем метод onNewToken
        Galvenor.updatePushToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // проверка отправлено ли пуш-сообщение с сайта Galvenor
        val channelId: String = applicationContext.resources.getString(R.string.default_notification_channel_id)
        // Pushes whose link starts with this URL open SplashActivity. Other pushes open the
        // default activity passed below.
        val deeplinkMapPushLink = mapOf("https://galvenor.ru/" to SplashActivity::class.java)

        // Galvenor builds and shows the notification on channelId, using the given name and
        // description.
        Galvenor.handleRemoteMessage(
            applicationContext, remoteMessage, channelId, "MERCATO push",
            R.mipmap.ic_launcher, SplashActivity::class.java, "Сообщения от Меркато", deeplinkMapPushLink
        )
    }
}

package ru.landalix.android

import cloud.galvenor.mobile_sdk.Galvenor
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import ru.landalix.android.presentation.ui.activity.SplashActivity

class GalvenorHuaweiMessagingService : HmsMessageService() {
    /**
     * Forwards each new HMS token to Galvenor so pushes keep reaching this device.
     */
    override fun onNewToken(token: String) {
        // переопределяем метод onNewToken
        Galvenor.updatePushToken(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // проверка отправлено ли пуш-сообщение с сайта Galvenor
        val deeplinkMapPushLink = mapOf("https://galvenor.ru/" to SplashActivity::class.java)
        val channelId: String = applicationContext.resources.getString(R.string.default_notification_channel_id)
        // Same arguments as the Firebase service, so notifications look identical on both push
        // providers.
        Galvenor.handleRemoteMessage(
            applicationContext, remoteMessage, channelId, "MERCATO push",
            R.mipmap.ic_launcher, SplashActivity::class.java, "Сообщения от Меркато", deeplinkMapPushLink
        )
    }
}

// Stand-in for the Galvenor push and marketing SDK's entry point, which isn't served here. Its service can't
// be had, so nothing is sent anywhere: the device id and push token are kept on the device, and the pushes the
// app's messaging services receive are shown as notifications whose intent carries the push URL and payload.
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.UUID

object Galvenor {
    private const val PREFS = "galvenor"
    private const val KEY_DEVICE_UUID = "device_uuid"
    private const val KEY_PUSH_TOKEN = "push_token"
    private const val EXTRA_URL = "galvenor_push_url"
    private const val EXTRA_PAYLOAD = "galvenor_push_payload"

    private lateinit var prefs: SharedPreferences

    /** Firebase and HMS deliver to the app's own messaging services here, so there is nothing to register. */
    fun initPushServices(context: Context, pushServices: List<GalvenorPushService>) = Unit

    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /** Calls back with this installation's id, made once and kept across starts. */
    fun subscribeDeviceUuid(callback: (String) -> Unit) {
        val uuid = prefs.getString(KEY_DEVICE_UUID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_UUID, it).apply() }
        callback(uuid)
    }

    fun updatePushToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    fun handleRemoteMessage(
        context: Context, message: com.google.firebase.messaging.RemoteMessage, channelId: String, channelName: String,
        icon: Int, defaultActivity: Class<out Activity>, channelDescription: String,
        activities: Map<String, Class<out Activity>>
    ) = showPush(context, message.data, channelId, channelName, icon, defaultActivity, channelDescription, activities)

    fun handleRemoteMessage(
        context: Context, message: com.huawei.hms.push.RemoteMessage, channelId: String, channelName: String,
        icon: Int, defaultActivity: Class<out Activity>, channelDescription: String,
        activities: Map<String, Class<out Activity>>
    ) = showPush(context, message.dataOfMap, channelId, channelName, icon, defaultActivity, channelDescription, activities)

    fun getUrlFromPushIntent(intent: Intent): String? = intent.getStringExtra(EXTRA_URL)

    fun getPayloadFromPushIntent(intent: Intent): String? = intent.getStringExtra(EXTRA_PAYLOAD)

    /**
     * Posts the push built from its data (title, text, url, payload). A url starting with a key of
     * [activities] opens that activity, any other push opens [defaultActivity].
     */
    private fun showPush(
        context: Context, data: Map<String, String>, channelId: String, channelName: String, icon: Int,
        defaultActivity: Class<out Activity>, channelDescription: String, activities: Map<String, Class<out Activity>>
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = channelDescription
            manager.createNotificationChannel(channel)
        }
        val url = data["url"]
        val activity = activities.entries.firstOrNull { url != null && url.startsWith(it.key) }?.value ?: defaultActivity
        val intent = Intent(context, activity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_PAYLOAD, data["payload"])
        val id = data.hashCode()
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentTitle(data["title"])
            .setContentText(data["text"])
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(id, notification)
    }
}

/*
 * Keeps feature flags in one JSON object. Each call to initialization starts a background thread
 * that replaces that object once a download succeeds. Every getter reads the current object with a
 * default of its own, so calls made before a load, or after a failed one, still return values. The
 * reference is swapped whole and never changed in place. With @Volatile, other threads therefore
 * see either the empty object or the complete downloaded one.
 */
package com.ralmefen.diagnosticsdk

import android.content.Context
import android.util.Log
import com.ralmefen.diagnosticsdk.rest.ServerUrl
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Feature flags of the app and the SDK, fetched once at initialization as one JSON object. Until
 * they arrive, or when the flag server can't be reached, each getter gives its default.
 */
object FlagsmithShell {

    private const val FLAGS_URL = "https://flags.service.example/api/v1/flags"

    @Volatile
    private var flags = JSONObject()

    fun initialization(context: Context) {
        // Network work runs off the caller's thread. A failure of any kind keeps the previous
        // flags and is only logged.
        thread(name = "FlagsmithShell") {
            try {
                val connection = URL(ServerUrl.of(FLAGS_URL)).openConnection() as HttpURLConnection
                // Five-second limits on connecting and on reading keep a stalled server from
                // holding the thread for long.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                // use closes the reader even when parsing throws. A body that isn't a JSON object
                // throws here and ends up in the log below.
                flags = connection.inputStream.bufferedReader().use { JSONObject(it.readText()) }
            } catch (e: Exception) {
                Log.w("FlagsmithShell", "Flags not loaded, defaults in use: $e")
            }
        }
    }

    fun isRunOnEmulatorEnabled(): Boolean = flags.optBoolean("run_on_emulator_enabled", false)

    fun getListSalePhones(): List<String> = strings("list_sale_phones")

    fun isButtonSellEnabled(): Boolean = flags.optBoolean("button_sell_enabled", true)

    /**
     * With no price_visible_channels array the price is shown. With one, it is shown only for
     * channels listed in it, and a null channel matches no entry.
     */
    fun isPriceVisible(channel: String?): Boolean =
        flags.optJSONArray("price_visible_channels")?.let { channel in strings(it) } ?: true

    fun getScreenBrightness(): Int = flags.optInt("screen_brightness", 80)

    /**
     * Property form of the brightness getter. The JVM name keeps its getter from clashing with
     * getScreenBrightness().
     */
    val screenBrightness: Int @JvmName("screenBrightness") get() = getScreenBrightness()

    val maxMorseFailPercent: Int get() = flags.optInt("max_morse_fail_percent", 20)

    fun isOfferReportSellEnabled(): Boolean = flags.optBoolean("offer_report_sell_enabled", false)

    val isOfferReportSellEnabled: Boolean @JvmName("offerReportSellEnabled") get() = isOfferReportSellEnabled()

    fun isLiteReportSellEnabled(): Boolean = flags.optBoolean("lite_report_sell_enabled", false)

    fun isFdScreenRecordingEnabled(): Boolean = flags.optBoolean("fd_screen_recording_enabled", false)

    val channelsWithOnlineUserFlowBeforeOffer: Collection<String>
        get() = strings("channels_with_online_user_flow_before_offer")

    /**
     * A missing flag, or one that isn't an array, gives an empty list.
     */
    private fun strings(name: String): List<String> = flags.optJSONArray(name)?.let { strings(it) }.orEmpty()

    private fun strings(array: JSONArray): List<String> = List(array.length()) { array.optString(it) }
}

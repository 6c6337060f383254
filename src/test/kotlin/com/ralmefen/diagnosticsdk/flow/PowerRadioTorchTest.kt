/*
 * Drives the SDK's diagnostic runner under Robolectric through models seeded on the local
 * TestServer, each holding one test or two, and checks the results the server recorded for each
 * session. A test sets the device state through sticky broadcasts, granted permissions and
 * system-service shadows, either before the run or while its screen waits. It then builds one
 * Diagnosis with diagnose, waits for the test's fragment and message, and acts or skips. It
 * finally waits for FragmentFinalAssessment and compares the results map. diagnose keeps the
 * Diagnosis so that close() after each test ends its activity.
 */
package com.ralmefen.diagnosticsdk.flow

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.BatteryManager
import android.os.PowerManager
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.battery.view.BatteryFragment
import com.ralmefen.diagnosticsdk.hardware.bluetooth.BluetoothFragment
import com.ralmefen.diagnosticsdk.hardware.charge.ChargeFragment
import com.ralmefen.diagnosticsdk.hardware.flashlight.FlashlightFragment
import com.ralmefen.diagnosticsdk.hardware.nfc.NfcFragment
import com.ralmefen.diagnosticsdk.hardware.wifi.WifiFragment
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.idleUntil
import ru.landalix.android.visibleTexts

/** The SDK's charge, battery load, Bluetooth, NFC and flashlight screens as the runner reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class PowerRadioTorchTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once before any test of the class, so every Diagnosis talks to this one server.
            TestServer.start()
        }
    }

    /**
     * A getter, so each use reads the application of the running test rather than one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null when a test fails before diagnose, and close() then does nothing.
     */
    private var diagnosis: Diagnosis? = null

    @After
    fun close() {
        // Runs after failed tests too, so no activity, timer or store write leaks into the next
        // test.
        diagnosis?.close()
    }

    private fun diagnose(modelId: String) = Diagnosis(modelId).also { diagnosis = it }

    private fun battery(status: Int, plugged: Int = 0, level: Int = 80) {
        // A sticky ACTION_BATTERY_CHANGED reaches receivers registered after it as well, so it can
        // be sent before the runner exists. plugged 0 means on battery. The level is out of a
        // scale of 100, so the default of 80 is 80%.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // Delivers the broadcast to the registered receivers before the caller goes on.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Looks for the resolved string among the texts visible on the activity's screen, not for the
     * view that holds it.
     */
    private fun DiagnosticMainActivity.shows(text: Int) = getString(text) in visibleTexts(this)

    /** A battery test for a phone on battery power, past its explanation to the start of the load. */
    private fun startLoadTest(modelId: String = "m-test-battery"): Diagnosis {
        // Sent before the run, so the battery screen finds the phone on battery from its first
        // reading.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        val run = diagnose(modelId)
        // The understand button marks the explanation, and its click starts the load.
        idleUntil { run.activity.current() is BatteryFragment && run.activity.findViewById<View>(R.id.understand_button)?.isShown == true }
        run.activity.findViewById<View>(R.id.understand_button).performClick()
        return run
    }

    @Test
    fun chargePassesOnPlugThenUnplug() {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        val run = diagnose("m-test-charging")
        // plugin_charger marks the screen waiting for a plug. A phone plugged in before this point
        // would take the other path, shown in the next test.
        idleUntil { run.activity.current() is ChargeFragment && run.activity.shows(R.string.plugin_charger) }
        // Plug and unplug are sent back to back. The screen has to see the charging state and then
        // the discharging one, in this order, to pass.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB)
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("charging" to true), run.results())
    }

    @Test
    fun chargeStartedOnUsbThatIsNotChargingAsksForTheUnplugFirst() {
        // Plugged to USB but reported as not charging, the screen asks first for an unplug
        // (plugin_uncharger) rather than for a plug.
        battery(BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_USB)
        val run = diagnose("m-test-charging")
        idleUntil { run.activity.current() is ChargeFragment && run.activity.shows(R.string.plugin_uncharger) }
        // The unplug alone completes this path, with no further plug needed.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("charging" to true), run.results())
    }

    @Test
    fun batteryLoadTestPassesAfterItsHundredSecondsWhileATestSkippedMeanwhileStaysFailed() {
        // The location grant with Wi-Fi off puts the Wi-Fi screen into its failed state, which
        // offers the skip.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        val run = startLoadTest("m-test-battery-wifi")
        // The load goes on while the runner moves to the Wi-Fi test; its skip is confirmed on the missing-tests list,
        // which shows the battery screen again until the load test ends.
        idleUntil { run.activity.current() is WifiFragment && run.activity.shows(R.string.text_fail_description) }
        // Waits up to 130 seconds, which covers the battery load's hundred seconds after the skip.
        run.skip(130)
        assertEquals(mapOf("battery" to true, "wifi" to false), run.results())
    }

    @Test
    fun chargingDuringTheLoadTestAbortsItAndOffersSkip() {
        val run = startLoadTest()
        // The visible timer text marks the load as running, so the plug arrives during the load
        // and not before it.
        idleUntil { run.activity.findViewById<View>(R.id.time_text)?.isShown == true }
        // Plugged in: the phone sends both broadcasts.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB)
        // The disconnect-charger message marks the aborted load, with skip offered.
        idleUntil { run.activity.shows(R.string.disconnect_charger_message) }
        run.skip()
        assertEquals(mapOf("battery" to false), run.results())
    }

    @Test
    fun powerSaveModeStopsTheLoadTestAndOffersSkip() {
        // Power save is on before the run, so the load stops as soon as it starts.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
        val run = startLoadTest()
        idleUntil { run.activity.shows(R.string.disable_power_save_mode_message) }
        run.skip()
        assertEquals(mapOf("battery" to false), run.results())
    }

    private fun bluetooth(enabled: Boolean) {
        // Without BLUETOOTH_CONNECT granted, the adapter state set below could not be read by the
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(enabled)
    }

    @Test
    fun bluetoothPassesWhenOn() {
        bluetooth(true)
        val run = diagnose("m-test-bluetooth")
        idleUntil { run.activity.current() is BluetoothFragment }
        // When Bluetooth is on, the screen needs no input: the runner passes it and moves on by
        // itself.
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("bluetooth" to true), run.results())
    }

    @Test
    fun bluetoothOffAsksToTurnItOnAndOffersSkip() {
        bluetooth(false)
        val run = diagnose("m-test-bluetooth")
        idleUntil { run.activity.current() is BluetoothFragment && run.activity.shows(R.string.bluetooth_not_enabled) }
        run.skip()
        assertEquals(mapOf("bluetooth" to false), run.results())
    }

    @Test
    fun wifiOffAsksToTurnItOnAndOffersSkip() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        val run = diagnose("m-test-wifi")
        idleUntil { run.activity.current() is WifiFragment && run.activity.shows(R.string.text_fail_description) }
        run.skip()
        assertEquals(mapOf("wifi" to false), run.results())
    }

    @Test
    fun nfcPassesWhenOn() {
        // Declares the NFC feature and enables the default adapter. With both set, the screen
        // passes without any input.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val run = diagnose("m-test-nfc")
        idleUntil { run.activity.current() is NfcFragment }
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("nfc" to true), run.results())
    }

    @Test
    fun nfcUnsupportedMovesOnWithoutAResult() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, false)
        val run = diagnose("m-test-nfc")
        idleUntil { run.activity.current() is NfcFragment }
        // No NFC module: the screen says so and the runner moves on by itself, recording nothing for it.
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        // An empty map, not a failed entry: unsupported hardware leaves the server with no result
        // for nfc.
        assertEquals(emptyMap<String, Boolean>(), run.results())
    }

    @Test
    fun flashlightPassesOnTheBackCamerasTorchCycle() {
        // The only camera registered is "0", facing back with a flash. The torch cycle runs on it,
        // and the test passes with no tap.
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", back)
        val run = diagnose("m-test-flashlight")
        idleUntil { run.activity.current() is FlashlightFragment }
        idleUntil(30) { run.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("flashlight" to true), run.results())
    }
}

/*
 * Central singleton of the diagnostic SDK: it holds the Android context, the host token and the
 * sale id, and builds the REST repositories from the storage manager, app uuid and version on
 * first use. Token and channel calls pass through LocalDataStorageManager over DataStore and
 * encrypted preferences, while the phone number is read straight from DataStore through
 * UserPhoneFlow. Hardware and battery data come from PackageManager, key maps and BatteryManager,
 * and feed the DeviceInfoTest description. Setup calls must come before use, since most state is
 * lateinit.
 */
package com.ralmefen.diagnosticsdk

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticChannel
import com.ralmefen.diagnosticsdk.presentation.login.LocalDataStorageManager
import com.ralmefen.diagnosticsdk.rest.AuthorizeRepository
import com.ralmefen.diagnosticsdk.rest.DeviceInfoTest
import com.ralmefen.diagnosticsdk.rest.DiagnosticRepository
import com.ralmefen.diagnosticsdk.rest.RestWebService
import com.ralmefen.diagnosticsdk.rest.ShopizerRepository
import com.ralmefen.diagnosticsdk.utils.AppUtils
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.toToken
import com.ralmefen.diagnosticsdk.utils.Utils
import com.jaredrummler.android.device.DeviceName

import java.nio.charset.Charset
import java.util.Base64

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import org.json.JSONObject

/**
 * Holds SDK-wide state; callers must run attachContext before battery or hardware calls,
 * initDataStoreManager before any token, channel or service access, and initCurrentBuildType
 * before build type calls, or a lateinit access throws.
 */
class DiagnosticSdk {

    companion object {
        private var instance: DiagnosticSdk? = null

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getSdkInstance(): DiagnosticSdk {
            if (instance == null) instance = DiagnosticSdk()
            return instance!!
        }

        /**
         * Property form of getSdkInstance, exposed to Java as sdkInstance through JvmName.
         */
        val sdkInstance: DiagnosticSdk @JvmName("sdkInstance") get() = getSdkInstance()

        const val VISUAL_LK = "VISUAL_LK"
        const val OFFER = "OFFER"
        const val CHOICE_BRAND = "CHOICE_BRAND"
        const val FUNCTIONAL = "FUNCTIONAL"
        const val SET_COLOR_SCREEN = "SET_COLOR_SCREEN"
        const val PROCEED_VISUAL_QR = "PROCEED_VISUAL_QR"
    }

    private val TAG = this::class.java.simpleName

    /**
     * Token handed in by the host app; checkToken compares it with the stored access token and may
     * store it.
     */
    @set:JvmName("token")
    var token: String? = null
    /**
     * Filled from the app version in attachContext and passed to every REST client, so reading it
     * earlier throws.
     */
    lateinit var version: String
    var funcSessionId: String? = null
        private set
    private var recountAttempts = 0


    lateinit var context: Context
    @set:JvmName("appUuid")
    lateinit var appUuid: String
    /**
     * Sale id of the current session, empty until startDiagnostic or saleSessionId sets it;
     * saleSessionId and sellSession read and write this same field.
     */
    var saleId: String = ""
    lateinit var storeManager: LocalDataStorageManager
    lateinit var dataStore: DataStore<Preferences>
        private set

    /**
     * Built on first access from storeManager, appUuid and version, which must all be set by then;
     * reassigning those fields later does not change the repository already built.
     */
    val diagnosticService: DiagnosticRepository by lazy {
        DiagnosticRepository(
            RestWebService.getDiagnosticApi(
                storeManager,
                appUuid,
                version
            )
        )
    }

    /**
     * Same lazy setup as diagnosticService, for the Shopizer API.
     */
    val shopizerService: ShopizerRepository by lazy {
        ShopizerRepository(
            RestWebService.getShopizerApi(
                storeManager,
                appUuid,
                version
            )
        )
    }

    /**
     * Same lazy setup as diagnosticService, for the authorize API.
     */
    val authorizeService: AuthorizeRepository by lazy {
        AuthorizeRepository(
            RestWebService.getAuthorizeApi(
                storeManager,
                appUuid,
                version
            )
        )
    }

    private lateinit var batteryManager: BatteryManager
    private lateinit var packageManager: PackageManager
    private lateinit var questionsTestsManager: QuestionsTestsManager
    /**
     * Both levels are charge percentages; batteryLevelOnFinish is overwritten on every
     * currentBattery read.
     */
    private var batteryLevelOnStart: Int = 0
    private var batteryLevelOnFinish: Int = 0
    private lateinit var buildTypeController: BuildTypeController

    @set:JvmName("appVersion")
    var appVersion = ""

    fun setToken(token: String?) { this.token = token }

    fun setAppUuid(appUuid: String) { this.appUuid = appUuid }

    fun setAppVersion(appVersion: String) { this.appVersion = appVersion }

    /**
     * Blocks the calling thread with runBlocking until DataStore yields its first snapshot; null
     * when no phone is stored.
     */
    val defaultPhone: String? get() = runBlocking { getUserPhone() }


    fun attachContext(context: Context) {
        this.context = context
        // The version is read here, so attachContext must come before the first use of any service
        // property.
        version = AppUtils.getAppVersion(this.context).toString()

        batteryManager = ContextCompat.getSystemService(this.context, BatteryManager::class.java) as BatteryManager
        packageManager = this.context.packageManager

        DeviceName.init(this.context)
    }

    fun getCurrentBuildType(): ReleaseType = buildTypeController.getCurrentType()

    val currentBuildType: ReleaseType @JvmName("currentBuildType") get() = getCurrentBuildType()


    /**
     * Resets the recount counter and records the starting battery level, so attachContext must
     * already have run; prodUrl is not read here.
     */
    fun startDiagnostic(prodUrl: String, saleId: String) {
        // Goes through the saleSessionId setter, which writes saleId.
        saleSessionId = saleId
        recountAttempts = 0
        questionsTestsManager = QuestionsTestsManager.getInstance()
        // Reads BatteryManager, so attachContext must have run; this read also sets
        // batteryLevelOnFinish to the same value.
        batteryLevelOnStart = currentBattery
    }

    private fun checkHardwareSupport(): MutableList<String> {

        // Each feature that PackageManager reports as present adds its component name to the
        // result.
        val systemFeatures = mapOf(
            PackageManager.FEATURE_SENSOR_GYROSCOPE to "accelerometer",
            PackageManager.FEATURE_NFC to "nfc",
            PackageManager.FEATURE_BLUETOOTH to "bluetooth",
            PackageManager.FEATURE_WIFI to "wifi",
            PackageManager.FEATURE_FINGERPRINT to "fingerprint_scanner",
            PackageManager.FEATURE_MICROPHONE to "microphone",
            PackageManager.FEATURE_TOUCHSCREEN to "touchscreen",
            PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH to "display",
            PackageManager.FEATURE_CAMERA to "main_camera",
            PackageManager.FEATURE_CAMERA_FLASH to "flashlight",
            PackageManager.FEATURE_CAMERA_FRONT to "front_camera"
        )

        // These eight names are reported on every device without any check.
        val listSupportedFeatures = mutableListOf<String>(
            "cellular_module",
            "volume_buttons",
            "lock_button",
            "battery",
            "charging",
            "loud_speaker",
            "morse_code",
            "vibration_module"
        )

        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK))
            listSupportedFeatures.add("back_button")
        // One key check adds two names, overview_button and home_button.
        if (KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_APP_SWITCH)) {
            listSupportedFeatures.add("overview_button")
            listSupportedFeatures.add("home_button")
        }

        systemFeatures.forEach { (feature, componentName) ->
            if (packageManager.hasSystemFeature(feature)) {
                listSupportedFeatures.add(componentName)
            }
        }

        // distinct keeps the first occurrence of each name; for a device with only a back key and
        // a camera, the result is the eight fixed names, then back_button, then main_camera.
        return listSupportedFeatures.distinct().toMutableList()
    }

    /**
     * Recomputed on every read, including the hardware scan and storage size; saleId is whatever
     * the session holds at that moment.
     */
    val modelDevice: DeviceInfoTest get() {
        return DeviceInfoTest(
            "android",
            Build.MANUFACTURER,
            Build.PRODUCT,
            Build.MODEL,
            hardwares = checkHardwareSupport(),
            saleId = this.saleId,
            storage = Utils.getInternalMemorySize(),
            osVersion = AppUtils.getOSVersionName()
        )
    }

    /**
     * Must run before any token, channel, phone or service access, since those read dataStore or
     * storeManager.
     */
    fun initDataStoreManager(dataStore: DataStore<Preferences>, encryptedSharedPreferences: SharedPreferences) {
        this.dataStore = dataStore
        this.storeManager = LocalDataStorageManager(dataStore, encryptedSharedPreferences)
    }

    suspend fun getAccessToken(): String? = storeManager.getAccessToken()

    suspend fun setAccessToken(accessToken: String) {
        storeManager.saveAccessToken(accessToken)
    }

    suspend fun getRefreshToken(): String? = storeManager.getRefreshToken()

    suspend fun setRefreshToken(refreshToken: String) {
        storeManager.saveRefreshToken(refreshToken)
    }

    suspend fun getUserPhone(): String? {
        // Each preferences snapshot maps to the stored phone value; firstOrNull stops after the
        // first, giving null if the key is absent.
        val phoneFlow: Flow<String?> = UserPhoneFlow(dataStore.data)
        return phoneFlow.firstOrNull()
    }

    val sellSession: String get() = saleId

    suspend fun getLastSocketMessage() {
        val token = getAccessToken()

        // Uses the stored access token rather than the token field, converted with toToken.
        shopizerService.sendLastSocketMessage(saleId, token.toToken())
    }

    var saleSessionId: String
        get() = saleId
        set(value) {
            this.saleId = value
        }

    // Returns the decoded payload part of a JWT
    private fun decodeJwtPayload(jwt: String): String? {
        var result: String? = null
        // java.util.Base64 exists only from API 26; below that the method logs and returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For a token a.b.c, parts[1] is b, which is decoded as URL-safe Base64 into UTF-8
            // text; a token with fewer than two parts throws inside the try and yields null.
            val parts = jwt.split(".")
            try {
                val charset = charset("UTF-8")
                val header = String(Base64.getUrlDecoder().decode(parts[0].toByteArray(charset)), charset)
                result = String(Base64.getUrlDecoder().decode(parts[1].toByteArray(charset)), charset)
            } catch (e: Exception) {
                Log.e("error", "Error parsing JWT: $e")
            }
        } else
            Log.e("error", "Requires SDK 26")

        return result
    }

    val currentBattery: Int get() {
        // Charge percentage from BatteryManager, also stored as batteryLevelOnFinish as a side
        // effect of each read.
        batteryLevelOnFinish = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        return batteryLevelOnFinish
    }

    suspend fun getChannel() = storeManager.getChannel()

    suspend fun setChannel(channel: DiagnosticChannel) {
        // A channel without a code is ignored and nothing is stored.
        storeManager.setChannel(channel.code ?: return)
    }

    // Stores the given token when none is saved or when it belongs to another client
    fun checkToken() {
        // Nothing to compare or store when the host app gave no token.
        if (token == null) return

        val savedAccessToken = runBlocking { getAccessToken() }
        // With no saved access token, the given token becomes the access token and the refresh
        // token is cleared.
        if (savedAccessToken == null) {
            runBlocking {
                setAccessToken(token!!)
                setRefreshToken("")
            }
            return
        }

        // Both payloads are read as JSON; only their client_id values are compared.
        val savedTokenPayload = decodeJwtPayload(savedAccessToken)
        val newTokenPayload = decodeJwtPayload(token!!)

        // A payload that is null, not JSON or lacking client_id throws, and the empty catch leaves
        // the saved tokens as they were.
        try {
            val savedUserId = JSONObject(savedTokenPayload).get("client_id")
            val tokenUserId = JSONObject(newTokenPayload).get("client_id")
            // Compared with equals, so a matching id keeps the saved tokens, while a differing id
            // replaces the access token and empties the refresh token.
            if (savedUserId != tokenUserId) {
                runBlocking {
                    setAccessToken(token!!)
                    setRefreshToken("")
                }
            }
        } catch (_: Exception) {
        }
    }

    fun initCurrentBuildType() {
        // Must run before getCurrentBuildType, currentBuildType or checkTypeForChangeState.
        buildTypeController = BuildTypeController()
    }

    fun checkTypeForChangeState() {
        buildTypeController.checkTypeForChangeState()
    }

    val testResults: List<TestsResult> get() {
        // Valid only after startDiagnostic has set questionsTestsManager.
        return questionsTestsManager.testResults
    }

    val startBattery: Int get() {
        // Battery level captured by startDiagnostic, zero before it runs.
        return batteryLevelOnStart
    }

    fun setFuncSessionId(id: String) {
        funcSessionId = id
    }
}

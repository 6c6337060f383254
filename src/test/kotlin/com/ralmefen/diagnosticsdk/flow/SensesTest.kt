/*
 * Runs the sense screens (cameras, vibration, speech, microphone, tones, rotation and fingerprint)
 * against shadowed hardware and checks the results the server records. ShadowLoopbackAudioTrack
 * keeps every sample written to an AudioTrack in a shared queue. Its heard source hands those
 * samples to AudioRecord, so the tones test can hear its own output. Each test builds one
 * Diagnosis through diagnose, which also records the test code. end() reads that code to shut
 * CameraX down after camera tests and to clear the microphone source. The helpers answer
 * permission requests, start the speech engine, press the spoken number, feed rotation-vector
 * events and build the upright quaternion.
 */
package com.ralmefen.diagnosticsdk.flow

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioTrack
import android.os.SystemClock
import android.os.VibratorManager
import android.speech.tts.TextToSpeech
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.acceleration.AccelFragment
import com.ralmefen.diagnosticsdk.hardware.cameraback.BackCameraFragment
import com.ralmefen.diagnosticsdk.hardware.camerafront.FrontCameraFragment
import com.ralmefen.diagnosticsdk.hardware.fingerprint.FpFragment
import com.ralmefen.diagnosticsdk.hardware.microphone.MicrophoneFragment
import com.ralmefen.diagnosticsdk.hardware.sound.SoundFragment
import com.ralmefen.diagnosticsdk.hardware.speaker_microphone.SpeakerMicrophoneFragment
import com.ralmefen.diagnosticsdk.hardware.vibrate.VibrateFragment
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ru.landalix.android.ShadowFirebaseAnalytics
import ru.landalix.android.TestServer
import ru.landalix.android.idleUntil
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The phone's speaker heard by its own microphone: what the app writes to an AudioTrack is what the next AudioRecord
 * reads, from the start of the recording on, then silence.
 */
@Implements(AudioTrack::class)
class ShadowLoopbackAudioTrack : ShadowAudioTrack() {
    /**
     * Takes the place of the track's native short write. It copies audioData[offset, offset+size)
     * into played and reports all sizeInShorts as written, so writes never come back short. For
     * example, offset 10 with size 4 queues the samples at 10 to 13.
     */
    @Implementation
    protected fun native_write_short(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, format: Int, isBlocking: Boolean): Int {
        // Locks the same deque that heard drains, so the writing and reading sides never work on
        // it at the same time.
        synchronized(played) { played.addAll(audioData.copyOfRange(offsetInShorts, offsetInShorts + sizeInShorts).toList()) }
        return sizeInShorts
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all tracks and lives past a single run. The
         * loopback test clears it first.
         */
        val played = ArrayDeque<Short>()

        /** A microphone source that plays back [played]. */
        val heard = object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                synchronized(played) {
                    // Fills each requested slot from the head of the queue, and with 0 once the
                    // queue is empty. A read of 5 with 3 samples queued gives those 3, then two
                    // zeros. The count returned is always the full size.
                    for (i in offsetInShorts until offsetInShorts + sizeInShorts) audioData[i] = played.removeFirstOrNull() ?: 0
                }
                return sizeInShorts
            }
        }
    }
}

/** The SDK's sense test screens (cameras, vibration, sound, microphone, tones, rotation, fingerprint) as the runner reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class SensesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Starts the server once per class. The @Before below starts it again for each test.
            TestServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var diagnosis: Diagnosis? = null

    @Before
    fun pointAtServer() {
        // A test with its own shadows runs in its own sandbox, with its own server: each test points SERVER_URL at its own.
        TestServer.start()
    }

    @After
    fun end() {
        // Closes the activity first, so no screen still holds the camera or the microphone when
        // they are shut down.
        diagnosis?.close()
        // CameraX is one per process: end it, with its threads, so the next test starts it on its own cameras.
        if ("camera" in code) {
            // If the provider cannot be had within 10 seconds or fails, getOrNull yields null and
            // the shutdown is skipped. Otherwise the shutdown is awaited for up to 10 seconds.
            runCatching { ProcessCameraProvider.getInstance(app).get(10, TimeUnit.SECONDS) }.getOrNull()?.shutdownAsync()?.get(10, TimeUnit.SECONDS)
        }
        // Clears the source so that a source set by one test does not feed the next test's
        // recordings.
        ShadowAudioRecord.clearSource()
    }

    /**
     * Stays empty until diagnose, and an empty code contains no "camera", so end() then leaves
     * CameraX alone.
     */
    private var code = ""
    /**
     * "main_camera" becomes the model "m-test-main_camera". Both camera codes contain "camera",
     * which end() relies on.
     */
    private fun diagnose(code: String) = Diagnosis("m-test-$code").also { diagnosis = it; this.code = code }

    private fun Diagnosis.view(id: Int): View? = activity.findViewById(id)
    private fun Diagnosis.shown(id: Int) = view(id)?.isShown == true
    private fun Diagnosis.click(id: Int) {
        // The !! makes a missing view fail the test at once, rather than let the click pass
        // silently.
        view(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Answers the screen's pending permission request with a refusal. */
    private fun Diagnosis.refuse(permission: String) {
        // Waits until the activity has actually asked for this permission, so the answer goes to a
        // live request.
        idleUntil { shadowOf(activity).lastRequestedPermission?.requestedPermissions?.contains(permission) == true }
        val request = shadowOf(activity).lastRequestedPermission
        // Answers through the activity's own callback, with one PERMISSION_DENIED entry.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
    }

    /**
     * The cast fails the test if the fail description is missing or is not a TextView.
     */
    private fun Diagnosis.failText(): String = (view(R.id.description_fail_test) as TextView).text.toString()

    @Test
    fun backCameraRefusedOffersSkipAndFails() {
        // No CAMERA grant is given, so the screen has to request it, and refuse can answer.
        val d = diagnose("main_camera")
        idleUntil { d.activity.current() is BackCameraFragment }
        d.refuse(Manifest.permission.CAMERA)
        idleUntil { d.shown(R.id.description_fail_test) }
        assertEquals(app.getString(R.string.camera_access_denied), d.failText())
        d.skip()
        assertEquals(mapOf("main_camera" to false), d.results())
    }

    @Test
    fun backCameraWithoutCameraOffersSkip() {
        // CameraX starts but finds no back camera: binding the preview fails, and the screen fails and offers skip.
        grant(Manifest.permission.CAMERA)
        val d = diagnose("main_camera")
        // The repeat button shown marks the failed state, which offers the skip.
        idleUntil { d.activity.current() is BackCameraFragment && d.shown(R.id.repeat_test_button) }
        d.skip()
        assertEquals(mapOf("main_camera" to false), d.results())
    }

    @Test
    fun frontCameraRefusedOffersSkipAndFails() {
        val d = diagnose("front_camera")
        idleUntil { d.activity.current() is FrontCameraFragment && d.shown(R.id.start_button) }
        // The front camera screen asks for the permission only after its start button is pressed.
        d.click(R.id.start_button)
        d.refuse(Manifest.permission.CAMERA)
        idleUntil { d.shown(R.id.description_fail_test) }
        assertEquals(app.getString(R.string.camera_access_denied), d.failText())
        d.skip()
        assertEquals(mapOf("front_camera" to false), d.results())
    }

    @Test
    fun frontCameraPassesWhenTheUserSeesHimself() {
        // A front camera with what CameraX reads of it: lens, level, orientation and the sizes it can stream.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            // Formats as the HAL names them: private (preview), YUV, blob (JPEG).
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x22, Size(320, 240)).addOutputSize(0x23, Size(320, 240)).addOutputSize(0x21, Size(320, 240)).build())
        }
        // Camera "1" is the only camera registered, which is why single() below finds exactly one
        // CameraInfo.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
        grant(Manifest.permission.CAMERA)
        val d = diagnose("front_camera")
        idleUntil { d.activity.current() is FrontCameraFragment && d.shown(R.id.start_button) }
        d.click(R.id.start_button)
        // The preview is bound: CameraX opens the front camera.
        val camera = ProcessCameraProvider.getInstance(app).get().availableCameraInfos.single()
        // Waits for an OPEN camera, so the dialog awaited next is the one that follows the live
        // preview.
        idleUntil { camera.cameraState.value?.type == CameraState.Type.OPEN }
        // The positive button of the latest dialog is taken as the user confirming that he sees
        // himself.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("front_camera" to true), d.results())
    }

    @Test
    fun vibrationCountsOnlyTapsInsideTheWindow() {
        // The vibrator shadow is read only to learn when a vibration is on.
        val vibrator = shadowOf((app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator)
        val d = diagnose("vibration_module")
        idleUntil { d.activity.current() is VibrateFragment && d.shown(R.id.understand_button) }
        d.click(R.id.understand_button)
        idleUntil { d.shown(R.id.feel_vibro_button) }
        // The presenter's timers run in real time: a tap shortly after a vibration hits, one after a second misses.
        fun tapAfter(millis: Long) {
            // Waits for the vibration, then for real time to pass, because the presenter's window
            // is timed by real time. The looper clock is then advanced by 300 ms to run what the
            // tap posted.
            idleUntil { vibrator.isVibrating }
            Thread.sleep(millis)
            d.click(R.id.feel_vibro_button)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        }
        // Traced: 100, 100 gives two hits; 1200 misses and resets the streak; the next 100 starts
        // a new streak of one. The taps at 502 and 503 then make three in a row.
        tapAfter(100)
        tapAfter(100)
        tapAfter(1200)
        tapAfter(100)
        // The late tap broke the streak: three hits in all are not three in a row.
        assertTrue(d.activity.current() is VibrateFragment && d.shown(R.id.feel_vibro_button))
        tapAfter(100)
        tapAfter(100)
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("vibration_module" to true), d.results())
    }

    /** Starts the sound test and waits for the first spoken number. */
    private fun startSound(): Pair<Diagnosis, () -> String> {
        // BLUETOOTH_CONNECT is granted before the run, for the sound screen.
        grant(Manifest.permission.BLUETOOTH_CONNECT)
        val d = diagnose("loud_speaker")
        idleUntil { d.activity.current() is SoundFragment && d.shown(R.id.understand_button) }
        d.click(R.id.understand_button)
        // The speech engine binds and reports ready, with the phone's language installed.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        // The shadow engine does not call the listener by itself, so the test reports the engine
        // ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Reads the latest engine's last spoken text, or null when nothing has been said yet.
        val spoken = { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText } }
        idleUntil(30) { spoken() != null && d.shown(R.id.first_value) }
        // Returns the digits of the last utterance: a text of "4." gives "4". The !! fails the
        // test if nothing has been spoken.
        return d to { spoken()!!.filter(Char::isDigit) }
    }

    private fun Diagnosis.pressNumber(number: String) {
        val buttons = listOf(R.id.first_value, R.id.second_value, R.id.third_value, R.id.fourth_value, R.id.five_value, R.id.six_value)
        // single() fails the test unless exactly one of the six buttons shows the number.
        buttons.map { view(it) as TextView }.single { it.text.toString() == number }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun soundPassesOnThreeSpokenNumbersTapped() {
        val (d, number) = startSound()
        repeat(3) {
            val heard = number()
            // Clears the spoken text, so the next wait only ends on a new utterance and not on the
            // number already answered.
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText()
            d.pressNumber(heard)
            // it is 0 and then 1, so only two more numbers are awaited: no number follows the
            // third answer.
            if (it < 2) idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts -> shadowOf(tts).lastSpokenText } != null }
        }
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("loud_speaker" to true), d.results())
    }

    @Test
    fun soundSpeaksOnlyOnceTheSpeechEngineIsReady() {
        grant(Manifest.permission.BLUETOOTH_CONNECT)
        val d = diagnose("loud_speaker")
        idleUntil { d.activity.current() is SoundFragment && d.shown(R.id.understand_button) }
        d.click(R.id.understand_button)
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        // The countdown ends before the engine reports ready: nothing is said into an engine not ready yet.
        idleUntil(30) { d.view(R.id.timer_to_start)?.visibility == View.GONE }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(null, tts.lastSpokenText)
        // Only the late readiness call releases the first number.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleUntil { tts.lastSpokenText != null }
    }

    @Test
    fun soundWrongNumberFailsTheRun() {
        val (d, number) = startSound()
        // (n % 6) + 1 never equals a number n from 1 to 6: 3 gives 4 and 6 gives 1. The wrong
        // number is always one of the six buttons.
        val wrong = ((number().toInt() % 6) + 1).toString()
        d.pressNumber(wrong)
        idleUntil { d.shown(R.id.description_fail_test) }
        assertEquals(app.getString(R.string.probably_user_missing_click_on_sound_fragment), d.failText())
        d.skip()
        assertEquals(mapOf("loud_speaker" to false), d.results())
    }

    @Test
    fun microphonePassesOnALastingSound() {
        grant(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO)
        // A steady tone at a third of full scale.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // i / 20 % 2 switches the sign every 20 samples, so the wave runs 20 samples at
                // +10000, then 20 at -10000. Each read restarts at i = 0.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i / 20 % 2 == 0) 10_000 else -10_000
                return sizeInShorts
            }
        })
        val d = diagnose("microphone")
        idleUntil { d.activity.current() is MicrophoneFragment }
        // The microphone screen needs no tap: the steady source is enough for it to pass.
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("microphone" to true), d.results())
    }

    private fun startTones(): Diagnosis {
        grant(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.RECORD_AUDIO)
        val d = diagnose("morse_code")
        idleUntil { d.activity.current() is SpeakerMicrophoneFragment && d.shown(R.id.timer_to_start) }
        // The tones test only starts on a tap on timer_to_start.
        d.click(R.id.timer_to_start)
        return d
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class, ShadowLoopbackAudioTrack::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun speakerAndMicrophonePassWhenTheMicrophoneHearsTheTones() {
        // Empties the shared queue, so no samples left from an earlier test are heard first.
        ShadowLoopbackAudioTrack.played.clear()
        // Reads from now on take what the track wrote. Until the speaker plays, they give zeros.
        ShadowAudioRecord.setSource(ShadowLoopbackAudioTrack.heard)
        val d = startTones()
        idleUntil(60) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("morse_code" to true), d.results())
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class, ShadowLoopbackAudioTrack::class], instrumentedPackages = ["com.google.firebase.analytics"])
    fun speakerAndMicrophoneFailOnSilence() {
        // The speaker plays; the microphone records silence.
        val d = startTones()
        // No source is set here, so the microphone gets no tones. The run is given up to 60
        // seconds to fail.
        idleUntil(60) { d.shown(R.id.description_fail_test) }
        assertEquals(app.getString(R.string.speaker_microphone_failed), d.failText())
        d.skip()
        assertEquals(mapOf("morse_code" to false), d.results())
    }

    private fun rotationSensor(): Pair<Sensor, (FloatArray) -> Unit> {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // A rotation-vector sensor is added to the manager, so the screen finds one to register
        // with.
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        sensors.addSensor(rotation)
        return rotation to { values ->
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
            Thread.sleep(40)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Held upright (90 degrees about X), then turned in the screen's plane by [degrees]: the rotation vector's quaternion. */
    private fun upright(degrees: Int): FloatArray {
        // Traced for 0 degrees: a = 0, which gives (0.707, 0, 0, 0.707), a turn of 90 degrees
        // about X. For 90 degrees: a = 45 degrees, which gives (0.5, -0.5, 0.5, 0.5).
        val half = Math.sqrt(0.5)
        val a = Math.toRadians(degrees / 2.0)
        // The values are in the order x, y, z, w. At 360 degrees every term changes sign, giving
        // the same orientation as at 0 degrees.
        return floatArrayOf((half * Math.cos(a)).toFloat(), (-half * Math.sin(a)).toFloat(), (half * Math.sin(a)).toFloat(), (half * Math.cos(a)).toFloat())
    }

    @Test
    fun accelerometerPassesOnAFullTurnHeldUpright() {
        val (_, send) = rotationSensor()
        val d = diagnose("accelerometer")
        idleUntil { d.activity.current() is AccelFragment && d.shown(R.id.missing_test) }
        // Sends 73 readings, from 0 to 360 degrees in steps of 5, taking at least about 3 seconds
        // of real time through the sleeps.
        for (degrees in 0..360 step 5) send(upright(degrees))
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("accelerometer" to true), d.results())
    }

    @Test
    fun accelerometerWithoutRotationDoesNotPass() {
        val (_, send) = rotationSensor()
        val d = diagnose("accelerometer")
        idleUntil { d.activity.current() is AccelFragment && d.shown(R.id.missing_test) }
        // Twenty identical upright readings never turn the phone, so the screen stays and the test
        // must be skipped.
        repeat(20) { send(upright(0)) }
        assertTrue(d.activity.current() is AccelFragment)
        d.skip()
        assertEquals(mapOf("accelerometer" to false), d.results())
    }

    @Test
    fun fingerprintPassesOnAnAcceptedFinger() {
        // Enrolled and strong-biometric, so the screen opens a BiometricPrompt instead of failing.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val d = diagnose("fingerprint_scanner")
        // Waits for a current prompt, so the successful authentication goes to the screen's
        // session.
        idleUntil { d.activity.current() is FpFragment && ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idleUntil(30) { d.activity.current() is FragmentFinalAssessment }
        assertEquals(mapOf("fingerprint_scanner" to true), d.results())
    }

    @Test
    fun fingerprintNotEnrolledOffersSkip() {
        // Reporting that the device cannot authenticate puts the screen into its
        // register-fingerprint failure, which offers the skip.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val d = diagnose("fingerprint_scanner")
        idleUntil { d.activity.current() is FpFragment && d.shown(R.id.description_fail_test) }
        assertEquals(app.getString(R.string.register_fingerprint), d.failText())
        d.skip()
        assertEquals(mapOf("fingerprint_scanner" to false), d.results())
    }
}

/*
 * Hosts a device diagnostic session. Its presenter is built from the launching intent's action,
 * sale id and token, and tells it which screen to place in container_main: a hardware test
 * fragment, the visual or final assessment, the buy order, the missing-tests list or an inline
 * error layout. onCreate inflates the binding and starts the presenter's checks. It registers a
 * receiver through which fragments toggle the header, counter and close button, and collects the
 * presenter's brightness flow and, on hinged devices, the fold state. Volume keys and back presses
 * go to the first fragment in the manager when it implements the matching callback.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.ralmefen.diagnosticsdk.BlankFragment
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.OnBackClickListener
import com.ralmefen.diagnosticsdk.databinding.ActivityDiagnosticMainBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.entity.TestType
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import com.ralmefen.diagnosticsdk.hardware.acceleration.AccelFragment
import com.ralmefen.diagnosticsdk.hardware.backbutton.BackFragment
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager
import com.ralmefen.diagnosticsdk.hardware.battery.view.BatteryFragment
import com.ralmefen.diagnosticsdk.hardware.bluetooth.BluetoothFragment
import com.ralmefen.diagnosticsdk.hardware.cameraback.BackCameraFragment
import com.ralmefen.diagnosticsdk.hardware.camerafront.FrontCameraFragment
import com.ralmefen.diagnosticsdk.hardware.charge.ChargeFragment
import com.ralmefen.diagnosticsdk.hardware.fingerprint.FpFragment
import com.ralmefen.diagnosticsdk.hardware.flashlight.FlashlightFragment
import com.ralmefen.diagnosticsdk.hardware.gsm.GsmFragment
import com.ralmefen.diagnosticsdk.hardware.homebutton.HomeFragment
import com.ralmefen.diagnosticsdk.hardware.microphone.MicrophoneFragment
import com.ralmefen.diagnosticsdk.hardware.multi_touch.MultiTouchFragment
import com.ralmefen.diagnosticsdk.hardware.nfc.NfcFragment
import com.ralmefen.diagnosticsdk.hardware.power_button.PowerButtonFragment
import com.ralmefen.diagnosticsdk.hardware.recentappsbtn.RecentFragment
import com.ralmefen.diagnosticsdk.hardware.sound.SoundFragment
import com.ralmefen.diagnosticsdk.hardware.speaker_microphone.SpeakerMicrophoneFragment
import com.ralmefen.diagnosticsdk.hardware.touchscreen.TouchscreenFragment
import com.ralmefen.diagnosticsdk.hardware.vibrate.VibrateFragment
import com.ralmefen.diagnosticsdk.hardware.volume.VolumeFragment
import com.ralmefen.diagnosticsdk.hardware.wifi.WifiFragment
import com.ralmefen.diagnosticsdk.presentation.appearance_assessment.FragmentAppearanceAssessment
import com.ralmefen.diagnosticsdk.presentation.buy_order.FragmentBuyOrder
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import com.ralmefen.diagnosticsdk.presentation.missing_tests.FragmentMissingTests
import com.ralmefen.diagnosticsdk.utils.AppUtils
import com.ralmefen.diagnosticsdk.utils.DateTimeUtil
import com.ralmefen.diagnosticsdk.views.CustomWebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

/**
 * Implements MainDiagnosticView so the presenter's screen commands land here, and GoToVisual so a
 * caller can ask for the visual assessment through the presenter.
 */
class DiagnosticMainActivity : MvpAppCompatActivity(), MainDiagnosticView, GoToVisual {

    /**
     * Implemented by a shown fragment that wants back presses. onBackPressed calls it only when no
     * CustomWebView.IOnBackPressed handler has already consumed the press.
     */
    interface BackButtonCallBack {
        fun onBackPressed()
    }

    /**
     * Implemented by a fragment that wants hardware volume keys. onKeyDown calls it first, and the
     * default key handling still runs afterwards.
     */
    interface VolumeCallback {
        fun volumeDown()
        fun volumeUp()
    }
    /**
     * Moxy fills this field through the generated binder, which calls providePresenter and
     * providePresenterTag. onCreate first reads it after super.onCreate.
     */
    @InjectPresenter
    internal lateinit var presenter: DiagnosticMainPresenter
    /**
     * The getters below read these nullable fields with !!. _binding is set at the start of
     * onCreate. _errorBinding is set only when showSomeError inflates the error layout, so reading
     * errorBinding before any error throws.
     */
    private var _binding: ActivityDiagnosticMainBinding? = null
    private var _errorBinding: TestFailLayoutBinding? = null
    /**
     * Set only by restoreFragment, when the restored content fragment is a
     * FragmentAppearanceAssessment.
     */
    private var fragmentQr: Fragment? = null
    /**
     * Lets onDestroy unregister the receiver only after registerReceiver has run, and only once.
     */
    private var registeredReceiver = false
    private val TAG = this::class.java.simpleName

    /**
     * Read lazily from the launching intent. onCreate compares it with "FUNCTIONAL" when deciding
     * whether to set FLAG_SECURE.
     */
    private val sdkAction by lazy { intent?.getStringExtra("action") }

    private val binding: ActivityDiagnosticMainBinding
        get() = _binding!!

    private val errorBinding: TestFailLayoutBinding
        get() = _errorBinding!!

    /**
     * Read by the insets listener in onCreate: true pads the root by the system-bar insets, false
     * removes the padding. hideSystemBars and showSystemBars flip it.
     */
    private var isSystemBarVisible = true // Состояние видимости системных полос

    @ProvidePresenterTag(presenterClass = DiagnosticMainPresenter::class)
    fun providePresenterTag(): String {
        // Moxy keys the presenter by this tag, so the same extras give back the same presenter
        // across recreation. For action "FUNCTIONAL" and sale id "42" the tag is
        // "action_FUNCTIONALsaleId_42". A missing extra is joined in as the text "null".
        return "action_"+intent.getStringExtra("action")+"saleId_"+intent.getStringExtra("sellSessionId")
    }

    @ProvidePresenter
    internal fun providePresenter(): DiagnosticMainPresenter {
        // Moxy calls this only when it has no presenter for the tag, so the extras are read once
        // for each presenter.
        return DiagnosticMainPresenter(
            action = intent.getStringExtra("action"),
            saleId = intent.getStringExtra("sellSessionId"),
            token = intent.getStringExtra("access_token"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so the window draws behind transparent
        // dark bars from the start. The insets listener at the end of onCreate pads the content
        // back in.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        _binding = ActivityDiagnosticMainBinding.inflate(layoutInflater)
        // Runs only on recreation, after super.onCreate has restored the fragment manager, so a
        // FragmentAppearanceAssessment already in the container can be found.
        if (savedInstanceState != null) {
            restoreFragment()
        }
        // setMainBinding is where setContentView happens, so the presenter's token and build-type
        // checks start before the layout is attached.
        presenter.checkToken()
        presenter.initCurrentBuildType()
        setMainBinding()
        registerReceiver()
        // Keeps the screen on for the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Only devices that report a hinge angle sensor get fold-state monitoring. On all other
        // devices handleFeature is never called.
        if (packageManager.hasSystemFeature(
                PackageManager.FEATURE_SENSOR_HINGE_ANGLE
            )
        ) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Collection starts one second after creation. Each later layout update then goes
                // to handleFeature while the activity is at least STARTED.
                delay(timeMillis = 1000)
                // The block passed to repeatOnLifecycle is executed when the lifecycle
                // is at least STARTED and is cancelled when the lifecycle is STOPPED.
                // It automatically restarts the block when the lifecycle is STARTED again.
                lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    WindowInfoTracker.getOrCreate(this@DiagnosticMainActivity)
                        .windowLayoutInfo(this@DiagnosticMainActivity)
                        .collect {
                            handleFeature(it)
                        }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each brightness value the presenter emits is written into the window attributes.
                // Assigning window.attributes back is what makes the window apply the change.
                // Collection pauses below STARTED.
                presenter.screenBrightness.collect {
                    val params: WindowManager.LayoutParams = window.attributes
                    params.screenBrightness = it
                    window.attributes = params
                }
            }
        }

        // Blocks screenshots and screen recording only for the "FUNCTIONAL" action, and only when
        // the flag check reports recording as disabled. onTechDiagnosticFinished clears the flag
        // again.
        if(sdkAction == "FUNCTIONAL" && !FlagsmithShell.isFdScreenRecordingEnabled()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        if (savedInstanceState == null) {
            // Skipped on recreation, so battery test state survives a configuration change.
            LoadBatteryManager.resetState() // при новой сессии сбрасываем состояния
        }

        val rootView = window.decorView
        val root = binding.root
        // The listener sits on the decor view but pads binding.root. isSystemBarVisible is read
        // each time insets are dispatched, so hiding or showing the bars takes effect on the next
        // pass. Returning CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (isSystemBarVisible) {
                root.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            } else {
                root.setPadding(0, 0, 0, 0)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun handleFeature(layoutInfo: WindowLayoutInfo) {
        // Only the first FoldingFeature counts. If none is reported, the state is null and the
        // error is shown. For example, a hinged device reporting no folding feature gets
        // error_wrong_screen.
        val foldingFeature = layoutInfo.displayFeatures
            .filterIsInstance<FoldingFeature>()
            .firstOrNull()

        // Only a flat or half-opened folding screen is supported
        if (!(foldingFeature?.state == FoldingFeature.State.FLAT ||  foldingFeature?.state == FoldingFeature.State.HALF_OPENED)) {
            showSomeError(message = resources.getString(R.string.error_wrong_screen))
        }
    }

    fun hideSystemBars() {
        // The flag is set before the bars are hidden, so the insets pass that follows the hide
        // drops the padding. Swiping shows the bars only for a while.
        isSystemBarVisible = false
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun showSystemBars() {
        // The flag is restored before showing, so the next insets pass pads the root again.
        isSystemBarVisible = true
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * The close button first pauses the first fragment if it is an OnBackClickListener, then shows
     * an abort dialog that cannot be dismissed. Abort cancels the session through the presenter
     * and finishes. Cancel restarts the paused fragment.
     */
    override fun setMainBinding() {
        binding.apply {
            containerMain.visibility = View.VISIBLE

            closeButton.setOnClickListener {
                // getOrNull keeps an empty fragment list from throwing. With no fragment, the
                // dialog still shows and nothing is paused.
                val fragmentCurrent =
                    this@DiagnosticMainActivity.supportFragmentManager.fragments.getOrNull(0)
                val listener = fragmentCurrent as? OnBackClickListener
                listener?.let { onBackClickListener ->
                    onBackClickListener.onFragmentPause()
                }
                AbortDiagnostSessionDialog.newInstance(
                    cancelable = false,
                    onAbortClick = {
                        this@DiagnosticMainActivity.presenter.cancelSessionDiagnostic()

                        finish()
                    },
                    onClickCancel = {
                        listener?.onFragmentStart()
                    }
                ).show(
                    this@DiagnosticMainActivity.supportFragmentManager,
                    "abort_process_diagnostic"
                )
            }
            // Inside apply, root is binding.root, so this attaches the inflated layout as the
            // content view.
            setContentView(root)
        }
    }

    private fun registerReceiver() {
        // The flag is set before registering, so a later unregisterReceiver call matches this
        // registration.
        registeredReceiver = true
        val filter = IntentFilter()

        // Both branches register the same four actions. The branch only chooses whether to pass
        // RECEIVER_NOT_EXPORTED, which is done when SDK_INT is above TIRAMISU.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            filter.apply {
                addAction("CHANGE_HEADER_VISIBILITY")
                addAction("HIDE_INCLUDE_ON_ACTIVITY")
                addAction("HIDE_HEADER_NUMBER_ON_ACTIVITY")
                addAction("CHANGE_BEHAVIOR_CLOSE_BUTTON")
            }
            registerReceiver(
                hideHeaderBroadcast,
                filter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            filter.apply {
                addAction("CHANGE_HEADER_VISIBILITY")
                addAction("HIDE_INCLUDE_ON_ACTIVITY")
                addAction("HIDE_HEADER_NUMBER_ON_ACTIVITY")
                addAction("CHANGE_BEHAVIOR_CLOSE_BUTTON")
            }
            registerReceiver(
                hideHeaderBroadcast,
                filter
            )
        }
    }

    override fun showTechDiagnostic(saleId: String?) {
        // saleId must be non-null, or the !! throws. Init and the coroutine's
        // startDiagnostic(null) run only after this first call.
        presenter.startDiagnostic("https://diagnostics-service.example/", saleId!!)
        presenter.init()
        lifecycleScope.launch {
            presenter.startDiagnostic(null)
        }
    }

    override fun goToFragmentBuyOrder(saleId: String?, token: String?) {
        val args = bundleOf(
            FragmentBuyOrder.ORDER_TYPE to FragmentBuyOrder.ORDER_TYPE_BASE,
        )
        // add puts FragmentBuyOrder over the current content and records the step on the back
        // stack, so popping it shows the previous fragment again.
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.container_main,
                FragmentBuyOrder::class.java,
                args
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Lets the container's fragment react before the activity finishes. A fragment that does not
     * implement ICloseButtonClick is left alone.
     */
    private fun executeCloseButton() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container_main)
        if (fragment is ICloseButtonClick) {
            fragment.closePressed()
        }
    }

    private val hideHeaderBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Every action reads the boolean extra "hide_header", which defaults to false. For
            // example, CHANGE_HEADER_VISIBILITY without the extra shows the header.
            when (intent.action) {
                "CHANGE_HEADER_VISIBILITY" -> {
                    val isHidden = intent.getBooleanExtra("hide_header", false)
                    with(binding) {
                        mainHeader.visibility = if (isHidden) View.GONE else View.VISIBLE
                    }
                }

                "HIDE_INCLUDE_ON_ACTIVITY" -> {
                    // With false, the header is shown, the counter hidden, and the close button
                    // rebound to an abort dialog using the interrupted-visual layout. That dialog
                    // calls executeCloseButton and finishes without cancelling the session through
                    // the presenter.
                    val isHidden = intent.getBooleanExtra("hide_header", false)
                    with(binding) {
                        if (isHidden) {
                            mainHeader.visibility = View.GONE
                        }
                        else {
                            mainHeader.visibility = View.VISIBLE
                            binding.headerCounter.visibility = View.INVISIBLE
                            binding.closeButton.setOnClickListener {
                                AbortDiagnostSessionDialog.newInstance(
                                    layoutId = R.layout.fragment_interapted_visual_diagnostic,
                                    cancelable = false,
                                    onAbortClick = {
                                        executeCloseButton()
                                        finish()
                                    }
                                ).show(
                                    this@DiagnosticMainActivity.supportFragmentManager,
                                    "abort_process_diagnostic"
                                )
                            }
                        }
                    }
                }

                "HIDE_HEADER_NUMBER_ON_ACTIVITY" -> {
                    // Only hides the counter. false changes nothing.
                    val isHidden = intent.getBooleanExtra("hide_header", false)
                    if (isHidden) {
                        binding.headerCounter.visibility = View.INVISIBLE
                    }
                }

                "CHANGE_BEHAVIOR_CLOSE_BUTTON" -> {
                    // With true, the counter is hidden and the close button rebound to a dialog
                    // that only finishes the activity. With false, nothing changes.
                    val isHidden = intent.getBooleanExtra("hide_header", false)
                    if (isHidden) {
                        binding.headerCounter.visibility = View.INVISIBLE

                        binding.closeButton.setOnClickListener {
                            AbortDiagnostSessionDialog.newInstance(
                                cancelable = false,
                                onAbortClick = { finish() }
                            ).show(
                                this@DiagnosticMainActivity.supportFragmentManager,
                                "abort_process_diagnostic"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun unregisterReceiver() {
        // Clearing the flag first makes a second call a no-op.
        if (registeredReceiver) {
            registeredReceiver = false
            unregisterReceiver(hideHeaderBroadcast)
        }
    }

    override fun showTestCurrentNumberOurOfQuantity(number: Int, testsSize: Int) {
        // The counter is shown only while number does not exceed testsSize. For example, 3 and 10
        // show the formatted counter, while 11 and 10 hide it. INVISIBLE keeps the header's layout
        // space.
        if (number <= testsSize) {
            with(binding) {
                headerCounter.text = resources.getString(R.string.string_header_counter, number, testsSize)
                headerCounter.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                headerCounter.visibility = View.INVISIBLE
            }
        }
    }
    override fun hideTestCurrentNumberOurOfQuantity() {
        with(binding) {
            headerCounter.visibility = View.INVISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // LoadBatteryManager follows the activity's visible lifetime through these start and stop
        // calls.
        LoadBatteryManager.processActivityState(LoadBatteryManager.ActivityState.START)
    }

    override fun onStop() {
        super.onStop()
        LoadBatteryManager.processActivityState(LoadBatteryManager.ActivityState.STOP)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's test results go into the bundle before super saves the view and fragment
        // state.
        presenter.saveResultTest(outState)
        super.onSaveInstanceState(outState)
    }

    private fun restoreFragment() {
        // Looks the fragment up by container id, so it finds whatever super.onCreate restored
        // there.
        val fragment = supportFragmentManager.findFragmentById(R.id.container_main)
        if (fragment is FragmentAppearanceAssessment) {
            fragmentQr = fragment
        }
        Log.e("restore fragment: ", fragment.toString())
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // Index 0 throws on an empty fragment list, which is caught. A fragment that is not a
            // VolumeCallback is skipped. super.onKeyDown still runs, so the system volume changes
            // too.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                try {
                    (supportFragmentManager.fragments[0] as? VolumeCallback)?.volumeUp()
                } catch (ex: IndexOutOfBoundsException) {
                    // no fragment is shown yet
                }

                super.onKeyDown(keyCode, event)
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                try {
                    (supportFragmentManager.fragments[0] as? VolumeCallback)?.volumeDown()
                } catch (ex: IndexOutOfBoundsException) {
                    // no fragment is shown yet
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
    /**
     * super.onBackPressed is never called, so back never finishes the activity here. With no
     * fragment it does nothing. A web view handler returning true consumes the press. Otherwise a
     * BackButtonCallBack fragment gets it.
     */
    override fun onBackPressed() {
        val fragment = try {
            supportFragmentManager.fragments[0]
        } catch (ex: IndexOutOfBoundsException) {
            return
        }
        (fragment as? CustomWebView.IOnBackPressed)?.onBackPressed()?.takeIf { it }?.let {
            return
        }
        (fragment as? BackButtonCallBack)?.onBackPressed()
    }

    override fun showHardwareTest(type: HardwareTest) {
        // The fragment is built at once, so for BATTERY the battery broadcast is registered even
        // before the transaction runs. launchWhenStarted holds the replace until the activity is
        // at least STARTED.
        val fragment: Fragment = getFragmentToScene(type)
        try {
            lifecycleScope.launchWhenStarted {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container_main, fragment)
                    commit()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun showFailTest(tests: List<String>) {
        // The missing test names go to FragmentMissingTests under MISSING_TEST_KEY. The replace is
        // not added to the back stack.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container_main,
                FragmentMissingTests::class.java,
                bundleOf(
                    FragmentMissingTests.MISSING_TEST_KEY to tests
                )
            )
            commit()
        }
    }

    override fun showSomeError(message: String?, isRepeatButtonVisible: Boolean) {
        // The error view is added straight into container_main after its views are cleared. Each
        // call inflates a fresh layout with attachToRoot false, then adds it. A null message falls
        // back to a built-in default text.
        binding.containerMain.removeAllViews()
        binding.mainHeader.visibility = View.VISIBLE
        _errorBinding = TestFailLayoutBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.test_fail_layout, binding.containerMain, false)
        )
        errorBinding.titleFailTest.visibility = View.INVISIBLE
        errorBinding.alertTestFail.text = resources.getString(R.string.error)
        errorBinding.testFailContainer.visibility = View.VISIBLE
        errorBinding.descriptionFailTest.text = message ?: " \u0427\u0442\u043e \u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a"
        errorBinding.moveToSettings.visibility = View.GONE
        errorBinding.repeatTestButton.visibility = if (isRepeatButtonVisible) View.VISIBLE else View.GONE
        errorBinding.repeatTestButton.text = resources.getString(R.string.retry)
        // failBinding keeps this call's layout, so a later showSomeError that replaces
        // _errorBinding does not redirect this click.
        val failBinding = errorBinding
        errorBinding.repeatTestButton.setOnClickListener {
            // Retry restarts the diagnostic, then disables the button and shows the progress bar
            // for five seconds before enabling it again.
            lifecycleScope.launch(Dispatchers.Main) {
                presenter.startDiagnostic(null)
                failBinding.repeatTestButton.isEnabled = false
                failBinding.progressBar.isVisible = true
                delay(5000)
                failBinding.repeatTestButton.isEnabled = true
                failBinding.progressBar.isVisible = false
            }
        }
        errorBinding.missingTest.visibility = View.GONE
        binding.containerMain.addView(errorBinding.root)
    }

    override fun showSomeError(code: Int?, message: String?, appVersion: String) {
        // Formats http_error_message with the code (a null code becomes "null"), the message or an
        // empty string, the current date and time, appVersion, and the app variant and build. The
        // repeat button keeps its default setting.
        showSomeError(
            message = getString(R.string.http_error_message, code.toString(), message ?: "", DateTimeUtil.getDataTime(), appVersion, AppUtils.getAppVariant(), AppUtils.getAppBuild())
        )
    }

    override fun showRepeatDiagnosticConfirmation(data: DiagnosticDTO, testResults: List<TestsResult>?) {
        // Diagnostics start with the given data and results only when the dialog's confirm
        // callback runs.
        RepeatDiagnosticConfirmationDialog.newInstance {
            presenter.startDiagnostics(data, testResults)
        }.show(
            supportFragmentManager,
            "repeat_diagnostic_confirmation"
        )
    }

    /**
     * Maps a test type to a new fragment. BATTERY also registers the battery broadcast with the
     * application context, which onDestroy unregisters. Any type not listed gets a BlankFragment.
     */
    private fun getFragmentToScene(test: HardwareTest): Fragment = when (test.type) {
        TestType.NFC -> NfcFragment()
        TestType.CHARGE -> ChargeFragment()
        TestType.VOLUME -> VolumeFragment()
        TestType.ACCELEROMETR -> AccelFragment()
        TestType.BACK_BUTTON -> BackFragment()
        TestType.HOME_BUTTON -> HomeFragment()
        TestType.RECENTAPPS_BUTTON -> RecentFragment()
        TestType.VIBRATE -> VibrateFragment()
        TestType.BLUETOOTH -> BluetoothFragment()
        TestType.WIFI -> WifiFragment()
        TestType.FINGERPRINT -> FpFragment()
        TestType.SOUND -> SoundFragment()
        TestType.FLASHLIGHT -> FlashlightFragment()
        TestType.SPEAKER_MICROPHONE -> SpeakerMicrophoneFragment()
        TestType.MULTITOUCH -> MultiTouchFragment()
        TestType.GSM -> GsmFragment()
        TestType.POWER_BUTTON -> PowerButtonFragment()
        TestType.MICROPHONE -> MicrophoneFragment()
        TestType.BATTERY -> {
            LoadBatteryManager.registerBatteryBroadcast(applicationContext)
            BatteryFragment.newInstance(test)
        }
        TestType.CAMERA_FRONT -> FrontCameraFragment()
        TestType.CAMERA_BACK -> BackCameraFragment()
        TestType.TOUCHSCREEN -> TouchscreenFragment()
        else -> BlankFragment()
    }


    override fun goToVisualDiagnostic() {
        // Asks the presenter rather than switching screens here.
        presenter.showVisualDiagnostic()
    }

    override fun showRecountScreen(saleId: String?, token: String?) {
        // The counter is hidden and the final assessment replaces the content, with empty
        // arguments, under the tag "fragment_grade_tech_diagnostic" and without a back-stack
        // entry.
        binding.containerMain.visibility = View.VISIBLE
        binding.headerCounter.visibility = View.INVISIBLE

        supportFragmentManager.beginTransaction().apply {
            val args = bundleOf()
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(
                R.id.container_main,
                FragmentFinalAssessment::class.java,
                args,
                "fragment_grade_tech_diagnostic"
            )
            commit()
        }
    }

    override fun showVisualDiagnostic(action: String?, saleId: String?, token: String?) {
        supportFragmentManager.beginTransaction().apply {
            // The sale id and token reach FragmentAppearanceAssessment as arguments.
            val args = bundleOf(
                FragmentAppearanceAssessment.SALE_ID to saleId,
                FragmentAppearanceAssessment.TOKEN_KEY to token,
            )

            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(
                R.id.container_main,
                FragmentAppearanceAssessment::class.java,
                args,
                "fragment_visual_diagnostic"
            )
            // The named back-stack entry lets this transaction be popped by the name
            // "fragment_visual_diagnostic". Reordering is allowed so the fragment manager can
            // optimise the replace.
            setReorderingAllowed(true)
            addToBackStack("fragment_visual_diagnostic")
            commit()
        }
    }

    override fun showProgressbar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressbar() {
        binding.progressBar.visibility = View.GONE
    }


    override fun onTechDiagnosticFinished() {
        // Clears FLAG_SECURE only if it is set, so calling this when onCreate never set it changes
        // nothing.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDestroy() {
        // onDestroy also runs on configuration changes. The battery broadcast is unregistered and
        // LoadBatteryManager cleared on every destroy, while resetState in onCreate runs only for
        // a new session.
        super.onDestroy()
        unregisterReceiver()
        Log.e("Diagnostic Main Activity", "Destroy Main Activity")
        LoadBatteryManager.unregisterBatteryBroadcast(
            context = applicationContext
        )
        LoadBatteryManager.clear()
    }
}

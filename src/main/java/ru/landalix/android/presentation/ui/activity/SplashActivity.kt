/*
 * Splash screen that decides when to open MainActivity and hands it any deep-link data. onCreate
 * binds the layout, wires the retry button to the app-wide isLoaded flag, and copies a push link
 * and payload into the launch intent. onStart waits for the Firebase app instance ID, then starts
 * the Branch session and the launch listener. The listener may block emulators, waits a second,
 * then on each true isLoaded value checks the server and either starts MainActivity or shows the
 * retry screen. The Branch callback writes data and launchApp reads it, so a launch before the
 * callback fires passes null.
 */
package ru.landalix.android.presentation.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cloud.galvenor.mobile_sdk.Galvenor
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.rest.ServerUrl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentSplashLogoBinding
import ru.landalix.android.domain.entities.NotificationItem
import ru.landalix.android.presentation.ui.fragment.splash.SplashViewModel
import ru.landalix.android.presentation.ui.util.DomainConnectionChecker
import ru.landalix.android.presentation.ui.util.EmulatorDetector

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: FragmentSplashLogoBinding
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Kept so setNewIntent can re-run Branch with the same listener; it is null until initBranchIo
     * runs, and then reInit is skipped.
     */
    private var callback: Branch.BranchReferralInitListener? = null
    /**
     * Deep-link URI forwarded to MainActivity by launchApp; set only inside the Branch callback.
     */
    private var data: Uri? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(" BRANCH SDK", "${intent.data}")
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_splash_logo)
        window.statusBarColor = Color.parseColor("#4801FF")
        window.navigationBarColor = Color.parseColor("#4801FF")
        // Setting isLoaded to true makes the observer in setLaunchListener run the server check
        // again.
        binding.noInternetLayout.estimateProceedButton.setOnClickListener {
            binding.noInternetLayout.root.visibility = View.GONE
            CiviMarketApp.instance.isLoaded().value = true
        }
        initGalvenor()
    }

    /**
     * Runs before Branch starts in onStart, so a push URL put into intent.data reaches Branch
     * through withData. The payload's action and url become extras, which launchApp later
     * forwards.
     */
    private fun initGalvenor() {
        val url = Galvenor.getUrlFromPushIntent(intent)
        if (url != null) {
            intent.data = Uri.parse(url)
        }
        val payload = Galvenor.getPayloadFromPushIntent(intent)
        if (payload != null) {
            val item = Gson().fromJson(payload, NotificationItem::class.java)
            val params = bundleOf(
                "action" to item.action,
                "url" to item.url
            )
            intent.putExtras(params)
        }
    }

    /**
     * The two extras are added to the incoming intent before it is merged and re-initialised.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.putExtra("branch_force_new_session", true)
        intent?.putExtra("isQR", true)
        setNewIntent(intent)
    }

    /**
     * putExtras copies every key from the old extras into the new intent and replaces any key the
     * two share, so the old values win.
     */
    private fun setNewIntent(intent: Intent?) {
        val bundle = this.intent.extras
        if (bundle != null && intent != null)
            intent.putExtras(bundle)
        setIntent(intent)
        callback?.let {
            Branch.sessionBuilder(this).withCallback(it).reInit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Branch init and the launch listener wait for this task whether it succeeds or fails.
        // This puts the instance ID, when present, into the request metadata before the session
        // starts. onStart runs on every start, so both calls repeat each time.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result?.isNullOrEmpty() == false) {
                Branch.getInstance().setRequestMetadata("\$firebase_app_instance_id", task.result)
            }
            initBranchIo()
            setLaunchListener()
        }
    }

    private fun initBranchIo() {
        val branchReferralInitListener = Branch.BranchReferralInitListener { referringParams, error ->
            Log.e(" BRANCH SDK URL", "${intent.data}")
            // data starts as the intent's URI, or null, and is replaced only when Branch reports
            // no error.
            data = if (intent?.data != null) {
                intent.data
            } else {
                null
            }
            if (error == null) {
                try {
                    // getString throws if the key is missing, and Uri.parse throws on a null
                    // argument. Either exception is caught and logged, and data keeps the intent's
                    // URI.
                    data = Uri.parse(referringParams?.getString("\$fallback_url"))
                } catch (exception: Exception) {
                    Log.e(" BRANCH SDK", exception.message.toString())
                }

            } else {
                Log.e(" BRANCH SDK", error.message)
            }
        }

        // Configure Branch
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.intent.data).init()
        callback = branchReferralInitListener
    }

    private fun setLaunchListener() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Проверяем, разрешен ли режим эмулятора через Flagsmith
            val isEmulatorAllowed = FlagsmithShell.isRunOnEmulatorEnabled()
            
            // The emulator check runs only when the flag disallows emulators. A detected emulator
            // ends the coroutine before the observer is registered.
            if (!isEmulatorAllowed) {
                // Если эмулятор не разрешен в Flagsmith, проверяем запуск на эмуляторе
                val isEmulator = EmulatorDetector.isEmulator()
                if (isEmulator) {
                    // Запуск на эмуляторе не разрешен, показываем ошибку
                    showEmulatorError()
                    return@launch
                }
            }
            // Эмулятор разрешен в Flagsmith или это не эмулятор, продолжаем обычную логику
            delay(1000)
            // The activity is the lifecycle owner, so values arrive only while it is started.
            // False values are ignored.
            CiviMarketApp.instance.isLoaded().observe(this@SplashActivity, Observer {
                if (it) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The network check runs on the IO dispatcher, and failConnection is true
                        // when checkConnect returns false.
                        val failConnection = withContext(Dispatchers.IO) {
                            !checkConnectToServer()
                        }
                        if (!failConnection) {
                            launchApp()
                        } else {
                            delay(1000L)
                            setFailScreen()
                        }
                    }
                }
            })
        }
    }

    private fun setFailScreen() {
        // Resetting the flag to false stops further checks until the retry button sets it to true
        // again.
        CiviMarketApp.instance.isLoaded().value = false
        binding.noInternetLayout.root.visibility = View.VISIBLE
    }

    private fun checkConnectToServer(): Boolean {
        return DomainConnectionChecker.checkConnect(ServerUrl.of("https://api.shop.example/"))
    }

    private fun launchApp() {
        val intent = Intent(this, MainActivity::class.java).apply {
            this.data = this@SplashActivity.data
            // CLEAR_TASK with NEW_TASK removes the splash from the back stack.
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            val extras = this@SplashActivity.intent.extras
            if (extras != null) this.putExtras(extras)
        }
        startActivity(intent, this.intent.extras)
    }

    /**
     * Reuses the no-internet layout with a different title. It hides the retry button and second
     * description so the user cannot continue.
     */
    private fun showEmulatorError() {
        binding.noInternetLayout.apply {
            root.visibility = View.VISIBLE
            titleVisualSuccess.setText(R.string.error_emulator_not_allowed)
            estimateProceedButton.visibility = View.GONE
            descriptionWhenEndTwoMin.visibility = View.GONE
        }
    }

}

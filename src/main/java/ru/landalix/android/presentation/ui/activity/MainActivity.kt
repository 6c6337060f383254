/*
 * The activity hosts the bottom-navigation shell and routes deep links, notification extras and
 * RxBus events either to in-app destinations or to the diagnostic SDK activity. onCreate connects
 * the NavController to the bottom bar and chooses a graph and menu. It then collects
 * viewModel.uiState, resetting it to Empty after each handled state. Links travel from onStart or
 * onNewIntent through setNewIntent, which re-initialises Branch with the listener from
 * initBranchIo, into tryParseLongUri; that method dispatches on the "action" query parameter.
 * initBranchIo must run before setNewIntent, because reInit is skipped while callback is null.
 */
package ru.landalix.android.presentation.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import com.ralmefen.diagnosticsdk.utils.CallDiagnostic
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.RxBus
import com.ralmefen.diagnosticsdk.utils.StartSessionEvent
import com.ralmefen.diagnosticsdk.utils.UpdateBasketEvent
import com.ralmefen.diagnosticsdk.views.CustomWebView.IOnBackPressed
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.branch.referral.Branch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.landalix.android.R
import ru.landalix.android.databinding.ActivityMainBinding
import ru.landalix.android.domain.entities.NotificationActionEnum
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.getOrCreateBadge
import ru.landalix.android.presentation.ui.util.setStatusBarColor
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    /**
     * Branch listener that routes resolved links. It stays null until onStart calls initBranchIo,
     * and setNewIntent does nothing with Branch while it is null.
     */
    private var callback: io.branch.referral.Branch.BranchReferralInitListener? = null
    lateinit var navController: NavController

    private lateinit var navView: BottomNavigationView

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Holds the RxBus subscriptions made in initRxBus. onDestroy disposes it and puts a fresh
     * empty container in its place.
     */
    private var rxBusDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Destinations on which onDestinationChanged hides the bottom navigation bar.
     */
    private val hideBottomNavList = listOf(
        R.id.fragment_filtration,
        R.id.filtration_model_fragment,
        R.id.fragment_phone_detail,
        R.id.qr_code_reader_fragment,
        R.id.fragmentProceed,
        R.id.loginConfirmBySmsFragment3,
        R.id.loginFragment3,
        R.id.fragmentOnBoarding
    )

    /**
     * Destinations that get colorBackgroundMaterial with isDark false. Every other destination
     * gets color_background with isDark true.
     */
    private val blueColorStateBarList = listOf(
        R.id.navigation_sell,
        R.id.fragmentProceed,
        R.id.loginFragment3,
        R.id.navigation_pin_code,
        R.id.loginConfirmBySmsFragment3,
        R.id.fragmentOnBoarding,
        R.id.pinCodeFragment
    )

    /**
     * Entering any of these destinations asks the view model to show the evaluation dialog.
     */
    private val showEvaluationList = listOf(
        R.id.fragment_phone_detail,
        R.id.fragment_catalog_list
    )

    /**
     * Runs when DiagnosticMainActivity returns, whatever the result code. The tag stored in
     * referenceManager decides where to land. For PROFILE with no stored sell id, nothing
     * navigates and the profile tag data is left uncleared. Tags other than PROFILE and SALE do
     * nothing.
     */
    private val startProceedActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch(Dispatchers.Main) {
                when (viewModel.referenceManager.getTag()) {
                    PROFILE -> {
                        val sessionId = viewModel.referenceManager.getSellId() ?: return@launch
                        viewModel.referenceManager.clearProfileTagData()
                        val bundle = bundleOf(
                            "tag" to PROFILE,
                            "sell_session_id" to sessionId,
                        )
                        navController.navigate(R.id.navigation_profile, bundle)
                    }

                    SALE -> {
                        viewModel.referenceManager.clearSaleTagData()
                        val bundle = bundleOf("tag" to SALE)
                        navController.navigate(R.id.navigation_profile, bundle)
                    }
                }
            }
        }

    /**
     * Saves the channel, then opens auth_graph with channel, token and session id as arguments.
     * With a popUpToId, that destination and everything above it are popped (inclusive). With
     * null, navOptions is null and the back stack is kept.
     */
    private fun startDiagnosisFragment(
        sessionId: String,
        accessToken: String? = null,
        channel: String?,
        popUpToId: Int? = null
    ) {
        viewModel.saveChannel(channel)
        val bundle = bundleOf()
        bundle.putString("channel", channel)
        bundle.putString("access_token", accessToken)
        bundle.putString("sell_session_id", sessionId)

        val navOptions = popUpToId?.let {
            NavOptions.Builder().setPopUpTo(it, inclusive = true).build()
        }

        navController.navigate(
            resId = R.id.auth_graph,
            args = bundle,
            navOptions = navOptions
        )
    }

    private val TAG: String = javaClass.name
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes R.id.content holds a NavHostFragment and throws otherwise.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController =
            (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).navController
        navView = binding.navView
        navView.setupWithNavController(navController)

        val handler = Handler(mainLooper)
        // The evaluation manager gets a main-looper handler and the activity's fragment manager to
        // post and show its dialog.
        viewModel.initEvaluationManager(handler, supportFragmentManager)

        viewModel.initMarketingData()

        navController.addOnDestinationChangedListener(
            ::onDestinationChanged
        )
        // Selection is refused (returns false, item not checked) while the current destination has
        // no parent graph, for example before bindByBuildType sets one. Otherwise the item is
        // checked and navigation is delegated to NavigationUI.
        navView.setOnItemSelectedListener { item ->
            navController.currentDestination?.parent ?: return@setOnItemSelectedListener false
            item.isChecked = true
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        initRxBus()
        // The graph is set before handleIntentData, because its navigate calls need destinations
        // from that graph. collect suspends for the life of the scope, so updateBasketData below
        // runs right after the launch, not after collection.
        lifecycleScope.launchWhenCreated {
            bindByBuildType()
            handleIntentData(intent)
            viewModel.uiState.collect {
                when (it) {
                    is UIState.ParseUri -> {
                        parseDeeplinkIntentData(uri = it.uri, isQR = it.isQR)
                    }
                    is UIState.MoveTechDiagnostic -> {
                        val acsessToken = viewModel.getStoredAccessToken()
                        startDiagnosisFragment(
                            sessionId = it.sellSession,
                            accessToken = acsessToken,
                            channel = it.channel,
                            popUpToId = it.popUpToId
                        )
                    }
                    is UIState.OpenSell -> {
                        binding.progressBar.visibility = View.GONE
                        openBottomSellFragment(
                            it.model,
                            it.cost,
                            it.mobileId
                        )
                    }
                    is UIState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    is UIState.Empty -> return@collect

                    else -> Unit
                }
                // Resetting to Empty keeps a handled state from being acted on again. The Empty
                // branch returns before this line, so the reset does not feed itself.
                viewModel.showData(UIState.Empty)
            }
        }
        viewModel.updateBasketData()
    }

    /**
     * Runs on every destination change and applies, in order, the evaluation dialog trigger,
     * bottom bar visibility and status bar colour.
     */
    private fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val destinationId = destination.id

        if (showEvaluationList.contains(destinationId)) {
            viewModel.showEvaluationDialog()
        }
        navView.isVisible = !hideBottomNavList.contains(destinationId)
        changeStatusBarColor(destinationId)
    }

    /**
     * Uses the controller found from the content view and passes the three values as a bundle.
     * Null values are stored as nulls.
     */
    fun openBottomSellFragment(model: String?, cost: String?, mobileId: String?) {
        val bundle = bundleOf("model" to model, "cost" to cost, "mobileId" to mobileId)
        binding.content.findNavController().navigate(R.id.sell_bottom_dialog_fragment, bundle)
    }

    /**
     * Compares the literal "b2b" with each ReleaseType's type. If none match, no menu or graph is
     * set. Only the FULL/LITE branch runs the first-open check.
     */
    private suspend fun bindByBuildType() {
        when {
            "b2b" == ReleaseType.B2B.type -> {
                navView.inflateMenu(R.menu.bottom_nav_menu_b2b)
                navController.setGraph(R.navigation.main_graph_b2b)
            }
            "b2b" == ReleaseType.FULL.type ||
                    "b2b" == ReleaseType.LITE.type
            -> {
                navView.inflateMenu(R.menu.bottom_nav_menu)
                navController.setGraph(R.navigation.main_graph)
                checkFirstOpen()
            }
        }
    }

    /**
     * The started flag is saved before navigating, so onboarding is shown only on the first
     * launch.
     */
    private suspend fun checkFirstOpen() {
        if (viewModel.isStartedBefore()) return
        viewModel.saveStarted()
        navController.navigate(R.id.fragmentOnBoarding)
    }

    /**
     * Notification extras with the OpenExtBrowser action open the url and skip the link checks.
     * Otherwise the data string is checked for "/profile" first, then "/sale". A null data becomes
     * "null" and matches neither.
     */
    private suspend fun handleIntentData(intent: Intent) {
        if (intent.extras?.containsKey("action") == true &&
            intent.extras?.getString("action") ==
            NotificationActionEnum.OpenExtBrowser.action
        ) {
            val url = intent.extras?.getString("url")
            Toast.makeText(this, intent.extras?.getString("url"), Toast.LENGTH_SHORT).show()

            url?.let { startBrowser(it) }
            return
        }

        when {
            "${intent.data}".contains("/profile") -> {
                val bundle = bundleOf(
                    "tag" to PROFILE,
                    "sell_session_id" to viewModel.referenceManager.getSellId()
                )
                navController.navigate(R.id.navigation_profile, bundle)
            }
            "${intent.data}".contains("/sale") -> {
                val bundle = bundleOf("tag" to SALE)
                navController.navigate(R.id.navigation_profile, bundle)
            }
        }
    }

    /**
     * With no activity able to handle the URL, startActivity throws ActivityNotFoundException.
     */
    private fun startBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        ContextCompat.startActivity(this, browserIntent, null)
    }

    /**
     * Takes the first child of the NavHostFragment as the current fragment. Returns null when the
     * host is not found.
     */
    private fun getCurrentFragment(): Fragment? {
        var current: Fragment? = null
        val nav = supportFragmentManager.findFragmentById(R.id.content) as? NavHostFragment
        if (nav != null) {
            val activeFragment = nav.childFragmentManager.fragments
            current = activeFragment[0]
        }
        return current
    }

    override fun onStart() {
        super.onStart()
        initBranchIo()

        // After DELAY_START_TIME (200 ms), the current link is sent through
        // parseDeeplinkIntentData, which re-initialises Branch and so fires callback.
        lifecycleScope.launch {
            delay(DELAY_START_TIME)
            intent.data?.let { parseDeeplinkIntentData(it) }
        }
    }

    /**
     * On success, the listener parses $fallback_url and routes it. If that throws, it routes the
     * original intent data instead. intent.data is cleared in every case, so a later onStart finds
     * nothing to process again.
     */
    private fun initBranchIo() {
        callback = Branch.BranchReferralInitListener { values, error ->
            if (error == null) {
                try {
                    val returnUrl =
                        Uri.parse(values?.getString("\$fallback_url"))

                    tryParseLongUri(returnUrl)

                    intent.data = null
                } catch (e: Exception) {
                    intent.data?.let { tryParseLongUri(it) }
                }
            } else {
                Log.e(" BRANCH SDK", error.message)
            }
            intent.data = null
        }
    }

    /**
     * Wraps the uri in a new VIEW intent that forces a new Branch session and carries IS_QR. It
     * then makes that intent current and re-initialises Branch.
     */
    internal fun parseDeeplinkIntentData(uri: Uri, isQR: Boolean = true) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra("branch_force_new_session", true)
            this.putExtra(IS_QR, isQR)
        }
        setNewIntent(intent = intent)
    }

    /**
     * Dispatches on the "action" query parameter; missing or unknown actions are ignored. For
     * example, "?action=FUNCTIONAL&sell_session_id=42" goes to goToStartFunctionalDiagnosis.
     */
    private fun tryParseLongUri(uri: Uri) {
        when (val action = uri.getQueryParameter("action")) {
            PROCEED_VISUAL_QR, SET_COLOR_SCREEN, OFFER, VISUAL_LK -> {
                continueDiagnostic(uri, action)
            }
            BRAND -> {
                openOfferWithMerchant(uri, action)
            }
            FUNCTIONAL -> {
                goToStartFunctionalDiagnosis(uri)
            }
        }
    }

    /**
     * First selects the sell tab, then navigates to the sell destination again with a merchant
     * argument, which is added only when present in the link.
     */
    private fun openOfferWithMerchant(uri: Uri, action: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val merchant = uri.getQueryParameter("merchant")
            val bundle = bundleOf()
            if (merchant != null) {
                bundle.putString("merchant", merchant)
            }
            navViewNavigate(R.id.navigation_sell)
            navController.navigate(R.id.navigation_sell, bundle)
        }
    }

    /**
     * Links without sell_session_id are dropped silently. Token and channel may be null.
     */
    private fun continueDiagnostic(uri: Uri, action: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val sellSessionId = uri.getQueryParameter("sell_session_id")
            val accessToken = uri.getQueryParameter("access_token")
            val channel = uri.getQueryParameter("channel")

            if (sellSessionId.isNullOrEmpty()) {
                return@launch
            }

            openDiagnostic(
                sellSessionId = sellSessionId,
                tokenAuth = accessToken,
                action = action,
                channel = channel
            )
        }
    }

    /**
     * When the literal "b2b" equals ReleaseType.B2B.type, the token handed to the SDK is null.
     * Launching through startProceedActivity sends the return to the handler at the top of the
     * class.
     */
    internal fun openDiagnostic(
        sellSessionId: String? = null,
        tokenAuth: String? = null,
        action: String = FUNCTIONAL,
        channel: String?
    ) {
        viewModel.saveChannel(channel)
        val token = when {
            "b2b" == ReleaseType.B2B.type -> null
            else -> tokenAuth
        }

        if (action == FUNCTIONAL) {
            // isQR comes from the current intent's IS_QR extra and defaults to true when absent.
            val isQR = this.intent.getBooleanExtra(IS_QR, true)
            MarketingLogService.pushEvent(
                this, StartSessionEvent(isQR = isQR)
            )
        }

        val intent = Intent(this, DiagnosticMainActivity::class.java)
        intent.putExtra("access_token", token)
        intent.putExtra("sellSessionId", sellSessionId)
        intent.putExtra("action", action)
        intent.putExtra("channel", channel)

        startProceedActivity.launch(intent)
    }

    /**
     * Token priority is the link's access_token, then the stored token, then none. For example, a
     * link without a token while the stored token is "abc" uses "abc". A missing session id shows
     * a long error toast instead.
     */
    private fun goToStartFunctionalDiagnosis(uri: Uri) {
        lifecycleScope.launch(Dispatchers.Main) {
            val sellSessionId = uri.getQueryParameter("sell_session_id")
            val accessToken = uri.getQueryParameter("access_token")
            val channel = uri.getQueryParameter("channel")

            if (sellSessionId.isNullOrEmpty()) {
                Toast.makeText(
                    this@MainActivity,
                    "Ошибка при получении данных",
                    Toast.LENGTH_LONG
                ).show()

                return@launch
            }

            when {
                !accessToken.isNullOrEmpty() -> {
                    startDiagnosisFragment(sellSessionId, accessToken, channel)
                }
                else -> {
                    val refreshToken = viewModel.getStoredAccessToken()
                    when {
                        !refreshToken.isNullOrEmpty() -> {
                            startDiagnosisFragment(
                                sellSessionId,
                                refreshToken,
                                channel
                            )
                        }
                        else -> startDiagnosisFragment(sellSessionId, channel = channel)
                    }
                }
            }
        }
    }

    /**
     * Every incoming intent is marked as QR and as forcing a new Branch session, then routed
     * through setNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            putExtra("branch_force_new_session", true)
            this.putExtra(IS_QR, true)
        }
        setNewIntent(intent)
    }

    private fun setNewIntent(intent: Intent?) {
        this.setIntent(intent)
        callback?.let {
            io.branch.referral.Branch.sessionBuilder(this).withCallback(it)
                .reInit()
        }
    }

    /**
     * The colour and darkness both come from blueColorStateBarList, so the two always change
     * together.
     */
    private fun changeStatusBarColor(destinationId: Int) {
        val colorId = getFragmentStatusBarColor(destinationId)
        val isDark = getFragmentStatusBarIsDark(destinationId)
        setStatusBarColor(colorId, isDark)
    }

    private fun getFragmentStatusBarIsDark(id: Int): Boolean {
        return blueColorStateBarList.contains(id).not()
    }

    private fun getFragmentStatusBarColor(destinationId: Int): Int {
        return when {
            blueColorStateBarList.contains(destinationId) -> R.color.colorBackgroundMaterial
            else -> R.color.color_background
        }
    }

    /**
     * Rating time is saved before the superclass pause runs.
     */
    override fun onPause() {
        viewModel.saveRatingTime()
        super.onPause()
    }

    /**
     * Clears listeners and the evaluation manager, then swaps in a fresh disposable container so a
     * later initRxBus call would have one to add to.
     */
    override fun onDestroy() {
        navView
            .setOnItemSelectedListener(null)
        navController.removeOnDestinationChangedListener(
            ::onDestinationChanged
        )

        viewModel.disposeEvaluationManager()
        rxBusDisposable?.dispose()
        rxBusDisposable = CompositeDisposable()
        super.onDestroy()
    }

    /**
     * Two bus subscriptions are added. retry() resubscribes after an upstream error, so doOnNext
     * keeps handling events. The basket badge shows each event's count, and the first error
     * handler sets it to 0.
     */
    private fun initRxBus() {
        rxBusDisposable?.add(
            RxBus.listen(UpdateBasketEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    getOrCreateBadge(navView, R.id.navigation_basket, it.count)
                }
                .retry()
                .subscribe({

                }, {
                    getOrCreateBadge(navView, R.id.navigation_basket, 0)
                })
        )

        rxBusDisposable?.add(
            RxBus.listen(CallDiagnostic::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // showConfirmation true goes through the auth graph. False launches the SDK
                    // activity directly via openDiagnostic.
                    if (it.showConfirmation) {
                        startDiagnosisFragment(it.sellSessionId, it.accessToken, it.channel)
                    } else {
                        openDiagnostic(
                            it.sellSessionId,
                            it.accessToken,
                            it.action,
                            it.channel
                        )
                    }
                }
                .retry()
                .subscribe({
                }, {
                })
        )
    }


    /**
     * A fragment implementing IOnBackPressed may consume back first. If the NavHost child back
     * stack is empty, an exit confirmation appears. If the host is missing, the count is null
     * rather than 0, so default back handling runs.
     */
    override fun onBackPressed() {
        val f = getCurrentFragment()
        if (f is IOnBackPressed) {
            if ((f as? IOnBackPressed)?.onBackPressed() == true) {
                return
            }
        }

        val childFragmentsCount =
            (supportFragmentManager.findFragmentById(R.id.content) as? NavHostFragment)
                ?.childFragmentManager?.backStackEntryCount

        if (childFragmentsCount == 0) {
            showExitDialog()
            return
        }

        if (!isFinishing) {
            super.onBackPressed()
        }
    }

    private fun showExitDialog() {
        val dialog = MaterialAlertDialogBuilder(
            this,
            R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog
        )

        dialog.setMessage("Вы действительно хотите выйти?")

        // "Yes" calls the activity's default back handling directly, bypassing the checks in the
        // override.
        dialog.setPositiveButton("Да") { _, _ ->
            super.onBackPressed()
        }

        dialog.setNegativeButton("Нет") { _, _ -> }

        dialog.show()
    }

    /**
     * Selecting the item lets the bottom bar's listener perform the navigation.
     */
    fun navViewNavigate(navigation: Int) {
        navView.selectedItemId = navigation
    }

    /**
     * Selects the tab, then navigates again with args using singleTop so the destination is not
     * stacked twice.
     */
    fun navViewNavigate(resId: Int, args: Bundle) {
        navView.selectedItemId = resId

        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()

        navController.navigate(resId, args, navOptions)
    }

    /**
     * PROFILE and SALE are compared with referenceManager tags and passed as the "tag" argument.
     * The action constants match the "action" query parameter values. IS_QR is the extra key read
     * in openDiagnostic.
     */
    companion object {

        private const val PROFILE = "profile"
        private const val SALE = "sale"
        private const val DELAY_START_TIME = 200L

        private const val BRAND = "CHOICE_BRAND"
        private const val SET_COLOR_SCREEN = "SET_COLOR_SCREEN"
        private const val OFFER = "OFFER"
        private const val PROCEED_VISUAL_QR = "PROCEED_VISUAL_QR"
        private const val FUNCTIONAL = "FUNCTIONAL"
        private const val VISUAL_LK = "VISUAL_LK"

        const val IS_QR = "isQR"
    }
}

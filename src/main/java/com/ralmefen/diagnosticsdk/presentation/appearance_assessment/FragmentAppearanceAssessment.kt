/*
 * Runs the screens of the visual-assessment stage of a diagnostic session inside one host
 * container. These are a QR screen, a full-screen colour-and-character screen, countdown screens,
 * offer and result screens, and error or refusal screens. The Moxy presenter drives it through the
 * AppearanceAssessmentView methods, and each one clears parentBinding.container and inflates its
 * own layout, so the last call decides what is shown. The QR screens reveal their content only
 * after both the QR image and the channel-dependent texts are ready, tracked by two shared flags.
 * Countdowns live in three timer fields that screen changes cancel through stopAllTimers, and a
 * PDF report goes through a system save dialog whose result is matched to the reportUid kept in a
 * field.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentAppearanceAssessmentBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentClientRefusedBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentContinueAppearanceAssessmentBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentEightMinBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentMessageFromOperatorBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentNeededMoreTimeBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentVisualSuccessBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentWaitOneMinuteVisaulAssessmentBinding
import com.ralmefen.diagnosticsdk.databinding.ProceedVisualDagnosticLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.databinding.VisualDiagnosticLayoutBinding
import com.ralmefen.diagnosticsdk.dpToIntPx
import com.ralmefen.diagnosticsdk.presentation.WebViewDialogFragment
import com.ralmefen.diagnosticsdk.presentation.buy_order.FragmentBuyOrder
import com.ralmefen.diagnosticsdk.presentation.main.AbortDiagnostSessionDialog
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import com.ralmefen.diagnosticsdk.presentation.main.ICloseButtonClick
import com.ralmefen.diagnosticsdk.utils.DateTimeUtil
import com.ralmefen.diagnosticsdk.utils.FinalOfferCreatedEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.VisualDiagnosticDoneEvent
import com.ralmefen.diagnosticsdk.utils.split_price.FormattedNumberValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag
import org.joda.time.DateTime
import org.joda.time.Seconds
import com.ralmefen.diagnosticsdk.databinding.ResultPartnerNotRedeemBinding
import androidx.datastore.preferences.core.MutablePreferences
import com.ralmefen.diagnosticsdk.utils.DataStoreUtils

/**
 * Acts as the Moxy view for AppearanceAssessmentPresenter and as the host's close-button listener;
 * changes to the close header go out as a package-local broadcast rather than a direct call.
 */
class FragmentAppearanceAssessment : BaseTestFragment(), AppearanceAssessmentView, ICloseButtonClick {
    /**
     * Filled by Moxy from providePresenter; being lateinit, reading it before injection throws.
     */
    @InjectPresenter
    internal lateinit var presenter: AppearanceAssessmentPresenter

    /**
     * Argument keys; SALE_ID is also used as the DataStore key name in pressFullSell.
     */
    companion object {
        var SALE_ID = "saleId"
        var TOKEN_KEY = "token"
        var ACTION = "action"
    }

    /**
     * Puts a reference to this fragment into the saved state under "fragment_appearance" through
     * the activity's support FragmentManager, so it can be looked up again with getFragment and
     * the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        requireActivity().supportFragmentManager.putFragment(outState, "fragment_appearance", this)
        super.onSaveInstanceState(outState)
    }

    @ProvidePresenterTag(
        presenterClass = AppearanceAssessmentPresenter::class,
    )
    /**
     * Moxy keys stored presenters by this tag, so fragments with the same ACTION argument share
     * one presenter; with no arguments or no ACTION the tag is "action_null".
     */
    fun providePresenterTag(): String {
        return "action_${arguments?.getString(ACTION)}"
    }

    @ProvidePresenter
    internal fun providePresenter(): AppearanceAssessmentPresenter {
        // The ACTION argument goes to the presenter unchanged and may be null.
        return AppearanceAssessmentPresenter(arguments?.getString(ACTION))
    }

    /**
     * Binding of the continue-diagnosis QR layout; when set, it takes precedence over _qrBinding
     * in prepareLoaderForCurrentBinding, showContentIfReady and the B2B text branch.
     */
    private var _continueBinding: FragmentContinueAppearanceAssessmentBinding? = null
    private var _qrBinding: FragmentAppearanceAssessmentBinding? = null
    private var _waitOneMinBinding: FragmentWaitOneMinuteVisaulAssessmentBinding? = null
    /**
     * Non-null accessors that throw if read while the backing field is null, for example
     * continueBinding in showQR before setContinueVisualDiagnosisView has bound it.
     */
    private val qrBinding get() = _qrBinding!!
    private val continueBinding get() = _continueBinding!!
    /**
     * Running countdowns, kept in fields so stopAllTimers can cancel whichever is active when the
     * screen changes.
     */
    private var countDwnTimerEightMin: CountDownTimer? = null
    private var countDwnTimerOneMin: CountDownTimer? = null
    private var countDwnTimerTwoMin: CountDownTimer? = null
    /**
     * Both must be true before showContentIfReady reveals the QR screen;
     * prepareLoaderForCurrentBinding resets both to false.
     */
    private var isQrLoaded = false
    private var isDescriptionReady = false
    /**
     * Broadcast action sent by hideCloseHeader.
     */
    private val hideHeaderInclude = "HIDE_INCLUDE_ON_ACTIVITY"
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()
    /**
     * Tick interval in milliseconds for every countdown, so the mm:ss text updates once a second.
     */
    private val stepTimer = 1000L
    /**
     * Report id stored by downloadFile and read back in the saveFile callback, which otherwise
     * could not tell which report the chosen file is for.
     */
    var reportUid: String = ""

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires. The contract opens the system
     * create-document dialog for a PDF, with the suggested name passed to launch.
     */
    private val saveFile: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri ->
            uri?.let {
                // A chosen Uri starts the download into it; a cancelled dialog yields null, and
                // the only effect is hiding the progress bar shown by checkOrderIsExist.
                presenter.downloadFile(reportUid, it)
            } ?: setVisibleProgressBar(false)
        }

    /**
     * Generic request-failure toast, used whatever the failed request was.
     */
    override fun showError() {
        Toast.makeText(requireContext(), "Ошибка при выполнении запроса", Toast.LENGTH_SHORT).show()
    }

    // Opens the chat in the only non-browser app that handles t.me links, otherwise lets the system choose
    private fun openTelegram(activity: Activity, userName: String) {
        var i: Intent
        var count = 0
        // This first intent is used only to collect the packages that answer a generic https view
        // intent; they are treated as browsers and excluded below.
        i = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.com/$userName"))
        val set: MutableSet<String> = HashSet()
        val packageManager: PackageManager = activity.getPackageManager()
        val webLinkHandlers: List<ResolveInfo> = packageManager.queryIntentActivities(i, 0)
        for (resInfo in webLinkHandlers) {
            if (resInfo.activityInfo.packageName != null) set.add(resInfo.activityInfo.packageName)
        }
        // The intent that is actually launched.
        i = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$userName"))
        val telegramLinkHandlers: List<ResolveInfo> = activity.getPackageManager().queryIntentActivities(i, 0)
        if (telegramLinkHandlers.isNotEmpty()) {
            for (resInfo in telegramLinkHandlers) {
                // Each non-browser handler increments count and becomes the target package; with
                // several such apps the last one would be set, which the check below undoes.
                if (resInfo.activityInfo.packageName != null && !set.contains(resInfo.activityInfo.packageName)) {
                    count++
                    i.setPackage(resInfo.activityInfo.packageName)
                }
            }
        }
        // With zero or several candidates the package is cleared, so the system resolves the link
        // normally, for example to a browser or a chooser.
        if (count != 1) {
            i.setPackage(null)
        }
        // Without any resolving activity nothing is started, which avoids
        // ActivityNotFoundException.
        if (i.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(i)
        }
    }

    /**
     * Resets both readiness flags and shows the spinner. It hides the QR and its texts with
     * isInvisible, which keeps their layout space, so the screen does not jump when they appear.
     * Only one binding is handled, and _continueBinding wins when both are set.
     */
    private fun prepareLoaderForCurrentBinding() {
        isQrLoaded = false
        isDescriptionReady = false
        when {
            _continueBinding != null -> continueBinding.apply {
                progressAppearance.isVisible = true
                qrCode.isInvisible = true
                descriptionAppearance.isInvisible = true
                appearanceSubtitle.isInvisible = true
                descriptionContinueAppearanceAssessment.isInvisible = true
            }

            _qrBinding != null -> qrBinding.apply {
                progressAppearance.isVisible = true
                qrCode.isInvisible = true
                descriptionAppearance.isInvisible = true
                appearanceSubtitle.isInvisible = true
                descriptionContinueAppearanceAssessment.isInvisible = true
            }
        }
    }

    /**
     * Called from both the Glide listener and the description coroutine; whichever finishes second
     * passes the guard and swaps the spinner for the content.
     */
    private fun showContentIfReady() {
        if (!isQrLoaded || !isDescriptionReady) return

        when {
            _continueBinding != null -> continueBinding.apply {
                progressAppearance.isVisible = false
                qrCode.isVisible = true
                descriptionAppearance.isVisible = true
                appearanceSubtitle.isVisible = true
                descriptionContinueAppearanceAssessment.isVisible = true
            }

            _qrBinding != null -> qrBinding.apply {
                progressAppearance.isVisible = false
                qrCode.isVisible = true
                descriptionAppearance.isVisible = true
                appearanceSubtitle.isVisible = true
                descriptionContinueAppearanceAssessment.isVisible = true
            }
        }
    }

    /**
     * Shows the header, replaces the container with a fresh QR layout in its loading state, starts
     * binding the texts and then asks the presenter for the QR code.
     */
    override fun setAppearanceAssessmentView() {
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(
            R.layout.fragment_appearance_assessment,
            parentBinding.container, false
        )
        _qrBinding = FragmentAppearanceAssessmentBinding.bind(view)
        prepareLoaderForCurrentBinding()
        bindQrDescriptionByChannel()
        parentBinding.container.addView(view)

        // Runs in the fragment's lifecycleScope on the main dispatcher, so it is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            presenter.getQRCode()
        }
    }

    /**
     * Does the same as setAppearanceAssessmentView, but with the continue layout, and forwards the
     * action to getQRCode. showQR relies on this binding when it gets "PROCEED_VISUAL_QR".
     */
    override fun setContinueVisualDiagnosisView(action: String) {
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(
            R.layout.fragment_continue_appearance_assessment,
            parentBinding.container, false
        )
        _continueBinding = FragmentContinueAppearanceAssessmentBinding.bind(view)
        prepareLoaderForCurrentBinding()
        bindQrDescriptionByChannel()
        parentBinding.container.addView(view)

        lifecycleScope.launch(Dispatchers.Main) {
            presenter.getQRCode(action)
        }
    }

    /**
     * Shows the partner-not-redeem result with the offer parameters; the layout is attached first
     * and filled afterwards in a coroutine.
     */
    override fun showDiagnosticError(params: OfferParameters) {
        restoreColorSystemBars()
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val resultPartnerNotRedeemBinding = LayoutInflater.from(requireContext()).inflate(
            R.layout.result_partner_not_redeem,
            parentBinding.container, false
        )
        parentBinding.container.addView(resultPartnerNotRedeemBinding)

        // Uses the view's lifecycle scope, so the fill is dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            showDiagnosticErrorViews(
                resultPartnerNotRedeemBinding,
                params,
            )
        }
    }

    /**
     * For "PROCEED_VISUAL_QR" the image goes into the continue layout already on screen, so
     * setContinueVisualDiagnosisView must have bound it; any other action inflates and attaches a
     * new QR layout.
     */
    override fun showQR(qrcode: Bitmap, action: String) {
        if (action == "PROCEED_VISUAL_QR") {
            val binding = continueBinding
            // The bitmap is center-cropped and given 9-pixel rounded corners.
            Glide.with(requireContext())
                .load(qrcode)
                .transform(CenterCrop(), RoundedCorners(9))
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load still counts as done, so the screen leaves its loading
                        // state even without the QR image.
                        isQrLoaded = true
                        showContentIfReady()
                        // Returning false lets Glide go on and apply the result or failure to the
                        // target itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        isQrLoaded = true
                        showContentIfReady()
                        return false
                    }
                })
                .into(binding.qrCode)
        } else {
            // Every other action rebuilds the QR screen from scratch, replacing whatever the
            // container held.
            parentBinding.container.removeAllViews()
            val inflater = LayoutInflater.from(requireContext())
            val view = inflater.inflate(
                R.layout.fragment_appearance_assessment,
                parentBinding.container, false
            )
            _qrBinding = FragmentAppearanceAssessmentBinding.bind(view)
            val binding = qrBinding
            Glide.with(requireContext())
                .load(qrcode)
                .transform(CenterCrop(), RoundedCorners(9))
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        isQrLoaded = true
                        showContentIfReady()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        isQrLoaded = true
                        showContentIfReady()
                        return false
                    }
                })
                .into(binding.qrCode)
            // Fills the texts and, through prepareLoaderForCurrentBinding, puts the new layout
            // into its loading state before it is attached.
            bindQrDescriptionByChannel()
            parentBinding.container.addView(view)
        }
    }

    /**
     * Chooses the QR-screen texts from the build type, store config and channel, then marks the
     * description ready. It resets the loader itself, so callers need not.
     */
    private fun bindQrDescriptionByChannel() {
        prepareLoaderForCurrentBinding()
        // The content stays hidden until these presenter lookups return in the view lifecycle
        // scope and isDescriptionReady is set.
        viewLifecycleOwner.lifecycleScope.launch {
            val type = presenter.getCurrentBuildType()
            val channel = presenter.getChannel()
            val checkStoreConfig = presenter.checkStoreConfig()

            when {
                // B2B texts apply only to a B2B build whose store config is not true (false or
                // null) and whose channel is not in channelsWithOnlineUserFlowBeforeOffer. For
                // example, a B2B build with checkStoreConfig() returning null and a channel
                // outside that list gets the B2B texts.
                type == ReleaseType.B2B
                        && checkStoreConfig != true
                        && !FlagsmithShell.channelsWithOnlineUserFlowBeforeOffer.contains(channel)-> {
                    when {
                        _continueBinding != null -> continueBinding.apply {
                            appearanceSubtitle.text = resources.getString(R.string.b2b_subtitle_appearance_assessment)
                            descriptionAppearance.text = resources.getString(R.string.b2b_discription_appearance_assessment)
                            // The continue-specific description is hidden in B2B mode.
                            descriptionContinueAppearanceAssessment.isVisible = false
                        }

                        _qrBinding != null -> qrBinding.apply {
                            bindB2bText(this)
                        }
                    }
                }

                else -> {
                    // Otherwise the layout's own texts are kept and only made visible; two
                    // separate whens update both bindings if both exist.
                    when {
                        _continueBinding != null -> continueBinding.apply {
                            appearanceSubtitle.isVisible = true
                            descriptionAppearance.isVisible = true
                            descriptionContinueAppearanceAssessment.isVisible = true
                        }
                    }
                    when {
                        _qrBinding != null -> qrBinding.apply {
                            appearanceSubtitle.isVisible = true
                            descriptionAppearance.isVisible = true
                            descriptionContinueAppearanceAssessment.isVisible = true
                        }
                    }
                }
            }
            // This is set in both branches, so the description side is ready whenever this
            // coroutine completes.
            isDescriptionReady = true
            showContentIfReady()
        }
    }

    /**
     * B2B texts for the first QR layout, using the same resources as the continue branch above.
     */
    private fun bindB2bText(qrBinding: FragmentAppearanceAssessmentBinding) {
        qrBinding.appearanceSubtitle.text = resources.getString(R.string.b2b_subtitle_appearance_assessment)
        qrBinding.descriptionAppearance.text = resources.getString(R.string.b2b_discription_appearance_assessment)
        qrBinding.descriptionContinueAppearanceAssessment.isVisible = false
    }

    /**
     * Error screen for socket failures: stops timers, restores the bar colours and shows the fail
     * layout with its settings, retry and skip buttons hidden, leaving only the text.
     */
    override fun socketError() {
        restoreColorSystemBars()
        stopAllTimers()
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(view)

        val binding = TestFailLayoutBinding.bind(view)
        binding.titleFailTest.text = "Ошибка"
        binding.descriptionFailTest.text = "Ошибка загрузки данных"
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.visibility = View.GONE
        binding.missingTest.visibility = View.GONE
    }

    /**
     * Screen shown before the visual diagnostic. B2B builds hide the notWork button, while FULL
     * and LITE wire it to the support chat. Both bars get the same background colour that
     * restoreColorSystemBars uses.
     */
    override fun showProceedVisualDiagnostic() {
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val view =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.proceed_visual_dagnostic_layout,
                parentBinding.container,
                false
            )
        parentBinding.container.addView(view)

        val binding = ProceedVisualDagnosticLayoutBinding.bind(view)
        when (presenter.getCurrentBuildType()) {
            ReleaseType.B2B -> {
                binding.notWork.visibility = View.GONE
            }

            ReleaseType.FULL,
            ReleaseType.LITE,
                -> {
                binding.notWork.setOnClickListener {
                    openTelegram(requireActivity(), "exampleSupportBot")
                }
            }

            else -> {}
        }
        requireActivity().window.setNavigationBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundMaterial
            )
        )
        requireActivity().window.setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundMaterial
            )
        )
    }

    /**
     * Full-screen colour panel with one character, with the header hidden. backgroundColor falls
     * back to a fixed colour and goes to the panel and both system bars, so the screen is one
     * colour. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    override fun showVisualDiagnosticLayout(
        backgroundColor: String?,
        character: String,
        characterColor: String?,
    ) {
        hideCloseHeader(true)
        Log.e("SCREEN_PHOTO", "сфоткать экран")
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.visual_diagnostic_layout,
            parentBinding.container,
            false
        )
        parentBinding.container.addView(view)
        // Applies to the platform action bar only; when the activity has none, nothing happens.
        requireActivity().actionBar?.hide()
        requireActivity().window.setNavigationBarColor(
            Color.parseColor(backgroundColor ?: "#4801FF")
        )
        requireActivity().window.setStatusBarColor(
            Color.parseColor(backgroundColor ?: "#4801FF")
        )
        val binding = VisualDiagnosticLayoutBinding.bind(view)
        binding.containerVisualDiagnostic.setBackgroundColor(Color.parseColor(backgroundColor ?: "#4801FF"))
        binding.characterVisualDiagnostic.text =
            character
        // Without a characterColor the character is white, which reads on the fallback background.
        binding.characterVisualDiagnostic.setTextColor(
            Color.parseColor(
                characterColor ?: "#FFFFFF"
            )
        )
    }

    /**
     * Wait screen with the offer parameters and a two-stage countdown, oneMin milliseconds and
     * then twoMin milliseconds, both shown in timerForGetPrice.
     */
    override fun showWaitTimer(
        params: OfferParameters,
        oneMin: Int,
        twoMin: Int,
    ) {
        restoreColorSystemBars()
        // Any running countdown is cancelled before the new one starts.
        stopAllTimers()
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view =
            inflater.inflate(
                R.layout.fragment_wait_one_minute_visaul_assessment,
                parentBinding.container,
                false
            )
        parentBinding.container.addView(view)
        val binding = FragmentWaitOneMinuteVisaulAssessmentBinding.bind(view)
        binding.apply {
            // A null isSelfBuyout counts as false.
            isSelfBuyout = params.isSelfBuyout == true
            if (isSelfBuyout) {
                // For self-buyout, the phone description's bottom is tied to the bottom of
                // download_order; clone copies the body's current constraints, so only this one
                // edge changes.
                val set = ConstraintSet()
                set.clone(body)
                set.connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.download_order,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(body)
            }
            phoneDescription.text =
                params.modelDescription
            civiBalVisual.text = params.visualRating
            civiBalTech.text = params.techRating
        }

        countDwnTimerOneMin?.cancel()
        // The first stage starts the second from its onFinish.
        countDwnTimerOneMin =
            countDownTimerOneMin(
                oneMin,
                twoMin,
                binding
            )
        countDwnTimerOneMin?.start()
    }

    /**
     * Offer screen reusing the wait layout without a timer.
     */
    override fun showOffer(params: OfferParameters) {
        restoreColorSystemBars()
        hideCloseHeader(false)
        stopAllTimers()
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(
            R.layout.fragment_wait_one_minute_visaul_assessment,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        // Logged each time the offer screen is shown.
        MarketingLogService.pushEvent(
            requireContext().applicationContext,
            VisualDiagnosticDoneEvent()
        )
        val binding = FragmentWaitOneMinuteVisaulAssessmentBinding.bind(view)
        binding.apply {
            isSelfBuyout = params.isSelfBuyout == true

            // Self-buyout pins the phone description's bottom to the body's bottom.
            if (isSelfBuyout) {
                val set = ConstraintSet()
                set.clone(body)
                set.connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.body,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(body)
            }
            phoneDescription.text =
                params.modelDescription
            civiBalVisual.text = params.visualRating
            civiBalTech.text = params.techRating
        }
    }

    /**
     * Same fail layout as socketError, but the close header is left as it is.
     */
    override fun showOfferError() {
        restoreColorSystemBars()
        stopAllTimers()
        parentBinding.container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.test_fail_layout, parentBinding.container, false)
        parentBinding.container.addView(view)

        val binding = TestFailLayoutBinding.bind(view)
        binding.titleFailTest.text = "Ошибка"
        binding.descriptionFailTest.text = "Ошибка загрузки данных"
        binding.moveToSettings.visibility = View.GONE
        binding.repeatTestButton.visibility = View.GONE
        binding.missingTest.visibility = View.GONE
    }

    /**
     * Refusal screen; its close button opens the abort dialog instead of closing directly.
     */
    override fun showRefusedState() {
        restoreColorSystemBars()
        stopAllTimers()
        parentBinding.container.removeAllViews()
        hideCloseHeader(true)
        val binding = FragmentClientRefusedBinding.inflate(
            LayoutInflater.from(requireContext()), parentBinding.container, false
        )
        binding.headerTitle.setText(R.string.string_title_appearance_assessment)
        binding.visualRefusedCloseButton.setOnClickListener {
            showAbortDiagnostSessionDialog()
        }
        parentBinding.container.addView(binding.root)
    }

    /**
     * Fraud screen built on the refused layout; its close button closes the socket and finishes
     * the activity without asking.
     */
    override fun showFraudState() {
        restoreColorSystemBars()
        countDwnTimerEightMin?.cancel()
        parentBinding.container.removeAllViews()
        hideCloseHeader(true)
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_client_refused,
            parentBinding.container, false
        )

        parentBinding.container.addView(view)
        val binding = FragmentClientRefusedBinding.bind(view)
        binding.titleVisualError.text = resources.getString(R.string.visual_test_fraud)
        binding.descriptionVisualError.visibility = View.VISIBLE
        binding.descriptionVisualError.text =
            resources.getString(R.string.visual_test_fraud_description)

        binding.visualRefusedCloseButton.setOnClickListener {
            presenter.closeSocket()
            requireActivity().finish()
        }
    }

    /**
     * Setup shared by both success screens: clears timers, restores the bars, shows the header,
     * inflates the success layout, sets downloadOrder from the report flag and logs
     * FinalOfferCreatedEvent. run returns the binding so callers can fill it.
     */
    private fun showVisualSuccessFragment() = run {
        stopAllTimers()
        restoreColorSystemBars()
        hideCloseHeader(false)
        parentBinding.container.removeAllViews()
        val binding = FragmentVisualSuccessBinding.inflate(
            LayoutInflater.from(requireContext()),
            parentBinding.container, false
        )
        binding.downloadOrder.visibility =
            if (FlagsmithShell.isOfferReportSellEnabled().not()) View.GONE
            else View.VISIBLE
        parentBinding.container.addView(binding.root)
        MarketingLogService.pushEvent(requireContext().applicationContext, FinalOfferCreatedEvent())

        binding
    }

    /**
     * Success screen for a regular offer; offerPrice goes through FormattedNumberValue and gets
     * the ruble sign appended.
     */
    override fun showVisualSuccess(offerPrice: String?, params: OfferParameters) {
        val binding = showVisualSuccessFragment()
        binding.apply {
            isSelfBuyout = params.isSelfBuyout == true

            if (isSelfBuyout) {
                val set = ConstraintSet()
                set.clone(body)
                set.connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.body,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(body)
            }
            successPrice.text =
                "${FormattedNumberValue.getFormattedNumberValue(offerPrice)} \u20BD"
            secondTitleVisualSuccess.text = resources.getString(R.string.final_offer_second_title)
            phoneDescription.text =
                params.modelDescription
            civiBalVisual.text = params.visualRating
            civiBalTech.text = params.techRating
            // Offer parameters are hidden for self-buyout.
            offerParamsGroup.visibility = if (params.isSelfBuyout == true) View.GONE else View.VISIBLE
        }
        bindingSell(binding)
    }

    /**
     * Success screen for the Smarta split. offerPrice is shown as given, and smartaAmount and
     * clientAmount fill the smarta_amount_title format string in that order. With null params, the
     * description and ratings become empty strings.
     */
    override fun showSmartaOffer(
        offerPrice: String,
        smartaAmount: String,
        clientAmount: String,
        isSelfBuyout: Boolean,
        params: OfferParameters?,
    ) {
        val binding = showVisualSuccessFragment()
        binding.apply {
            this.isSelfBuyout = isSelfBuyout
            if (isSelfBuyout) {
                val set = ConstraintSet()
                set.clone(body)
                set.connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.body,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(body)
            }
            successPrice.text = offerPrice
            secondTitleVisualSuccess.text = resources.getString(R.string.final_offer_second_title)
            smartaAmountTitle.text =
                getString(R.string.smarta_amount_title, smartaAmount, clientAmount)
            smartaAmountTitle.isVisible = true
            phoneDescription.text = params?.modelDescription ?: ""
            civiBalVisual.text = params?.visualRating ?: ""
            civiBalTech.text = params?.techRating ?: ""
            offerParamsGroup.visibility = if (isSelfBuyout) View.GONE else View.VISIBLE
        }
        bindingSell(binding)
    }

    /**
     * Branches are tried in order. The first one also needs ReleaseType.B2B.type to equal "b2b";
     * when it matches, FULL and LITE builds skip bindingFullSell, and downloadOrder gets no click
     * handler. Build types other than FULL, LITE and B2B get no sell handler.
     */
    private fun bindingSell(binding: FragmentVisualSuccessBinding) {
        when {
            (presenter.getCurrentBuildType() == ReleaseType.FULL ||
                    presenter.getCurrentBuildType() == ReleaseType.LITE) &&
                    "b2b" == ReleaseType.B2B.type -> {
                bindingFullSellWithoutOrder(binding)
            }

            presenter.getCurrentBuildType() == ReleaseType.FULL ||
                    presenter.getCurrentBuildType() == ReleaseType.LITE -> {
                bindingFullSell(binding)
            }

            presenter.getCurrentBuildType() == ReleaseType.B2B -> {
                bindingB2bSell(binding)
            }
        }
    }

    /**
     * B2B sell: the button stops timers and asks the presenter to accept the offer. The titles
     * switch to the B2B variants, the bottom text is hidden, and the button gets the same padding
     * on all four sides.
     */
    private fun bindingB2bSell(binding: FragmentVisualSuccessBinding) {
        FlagsmithShell.isButtonSellEnabled().let { isEnabled ->
            binding.sellNow.setOnClickListener {
                stopAllTimers()
                pressB2bSell()
            }
        }
        binding.titleVisualSuccess.text = resources.getString(R.string.b2b_great_appreciated_phone_first_title)
        binding.secondTitleVisualSuccess.text = resources.getString(R.string.b2b_great_appreciated_phone_second_title)
        binding.bottomTextSell.isVisible = false
        val padding = dpToIntPx(binding.root.context, 8)
        binding.sellNow
            .setPadding(
                padding,
                padding,
                padding,
                padding
            )
    }

    /**
     * Sell button for FULL and LITE: stops timers, then runs pressFullSell.
     */
    private fun bindingFullSellWithoutOrder(binding: FragmentVisualSuccessBinding) {
        FlagsmithShell.isButtonSellEnabled().let { isEnabled ->
            binding.sellNow.setOnClickListener {
                stopAllTimers()
                pressFullSell()
            }
        }
    }

    /**
     * Adds the report download to the sell-button wiring.
     */
    private fun bindingFullSell(binding: FragmentVisualSuccessBinding) {
        bindingFullSellWithoutOrder(binding)
        binding.downloadOrder.setOnClickListener {
            checkOrderIsExist()
        }
    }

    /**
     * Resets both system bars to colorBackgroundMaterial after screens that recolour them, such as
     * showVisualDiagnosticLayout.
     */
    private fun restoreColorSystemBars() {
        requireActivity().window.setNavigationBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundMaterial
            )
        )
        requireActivity().window.setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundMaterial
            )
        )
    }

    /**
     * Shows the progress bar, then checks the order on the IO dispatcher. The bar is hidden again
     * by setVisibleProgressBar(false), for example from the saveFile callback on cancel.
     */
    private fun checkOrderIsExist() {
        setVisibleProgressBar(true)
        // Uses the fragment's lifecycleScope rather than the view's, so the check outlives a view
        // rebuild but not the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            presenter.checkOrderIsExist()
        }
    }

    /**
     * Toggles the progress bar of the container binding; false makes it GONE.
     */
    override fun setVisibleProgressBar(visibility: Boolean) {
        parentBinding.progressBar.isVisible = visibility
    }

    /**
     * Remembers reportUid for the saveFile callback and opens the save dialog with the name
     * "Report-" plus DateTimeUtil.getDataTime() plus ".pdf".
     */
    override fun downloadFile(reportUid: String) {
        this.reportUid = reportUid
        val fileTitle = "Report-" + DateTimeUtil.getDataTime() + ".pdf"
        saveFile.launch(fileTitle)
    }

    /**
     * A failed sale stops the timers and hands over to the presenter's diagnostic-error path.
     */
    override fun showSellFailed() {
        stopAllTimers()
        presenter.showDiagnosticError()
    }

    /**
     * Countdown to the estimate deadline: asks the presenter for the socket state, computes the
     * remaining seconds from dataTime and starts a timer that ends in showNeedMoreTime.
     */
    override fun showWaitEstimateProgressEightMin(dataTime: TimeModel) {
        presenter.getStateSocket()
        hideCloseHeader(false)
        stopAllTimers()
        val timeLeft = calculateTimeLeft(dataTime)
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_eight_min,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        val binding = FragmentEightMinBinding.bind(view)
        when (presenter.getCurrentBuildType()) {
            ReleaseType.B2B -> {
                binding.supportLinkButton.visibility = View.GONE
            }

            ReleaseType.FULL,
            ReleaseType.LITE,
                -> {
                binding.supportLinkButton.setOnClickListener {
                    openTelegram(requireActivity(), "exampleSupportBot")
                }
            }

            else -> {}
        }
        // This handler is set after the when for every build type, so FULL and LITE end up with
        // it, and in B2B it sits on a hidden button.
        binding.supportLinkButton.setOnClickListener {
            openTelegram(requireActivity(), "exampleSupportBot")
        }
        // A timeLeft of zero or less makes CountDownTimer call onFinish at once on start, going
        // straight to showNeedMoreTime.
        countDwnTimerEightMin = timerEightMin(timeLeft, binding)
        countDwnTimerEightMin?.start()
    }

    /**
     * Tells receivers of the HIDE_INCLUDE_ON_ACTIVITY action whether to hide the close header;
     * setting the package limits delivery to receivers in this app.
     */
    private fun hideCloseHeader(isHidden: Boolean) {
        val hideHeaderIntent = Intent().apply {
            action = hideHeaderInclude
            putExtra("hide_header", isHidden)
            `package` = context?.packageName
        }
        requireActivity().sendBroadcast(hideHeaderIntent)
    }

    // Seconds from the server timestamp until the timer start plus the expiry period
    private fun calculateTimeLeft(dataTime: TimeModel): Int {
        // Example: timerStart 10:00:00, expiredPeriod 480 and timeStamp 10:05:00 give 180 seconds;
        // a timeStamp past the deadline gives a negative value. Both strings must be dates that
        // DateTime.parse accepts.
        val time = DateTime.parse(dataTime.timerStart)
        return Seconds.secondsBetween(
            DateTime.parse(dataTime.timeStamp),
            time.plusSeconds(dataTime.expiredPeriod)
        ).seconds
    }

    /**
     * eightMin is in seconds and is converted to milliseconds here, unlike the one- and two-minute
     * timers, which take milliseconds.
     */
    private fun timerEightMin(eightMin: Int, binding: FragmentEightMinBinding) =
        object : CountDownTimer(eightMin.toLong() * 1000, stepTimer) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 125000 ms left gives 125 seconds and shows "02:05".
                val (min, sec) = getMinAndSec((millisUntilFinished / 1000).toInt())
                binding.countDownTimerEightMin.text = String.format("%02d:%02d", min, sec)
            }

            override fun onFinish() {
                showNeedMoreTime()
            }
        }

    /**
     * Timeout screen; B2B hides the support button, while FULL and LITE open the support chat from
     * it.
     */
    override fun showNeedMoreTime() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_needed_more_time,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        val binding = FragmentNeededMoreTimeBinding.bind(view)
        when (presenter.getCurrentBuildType()) {
            ReleaseType.B2B -> {
                binding.contactSupportButton.visibility = View.GONE
            }

            ReleaseType.FULL,
            ReleaseType.LITE,
                -> {
                binding.contactSupportButton.setOnClickListener {
                    openTelegram(requireActivity(), "exampleSupportBot")
                }
            }

            else -> {}
        }
    }

    /**
     * Adds FragmentBuyOrder with ORDER_TYPE_BASE on top of container_main in the activity's
     * fragment manager; the back-stack entry lets Back return here.
     */
    override fun showFragmentBuyOrder() {
        val bundle = bundleOf(FragmentBuyOrder.ORDER_TYPE to FragmentBuyOrder.ORDER_TYPE_BASE)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.container_main, FragmentBuyOrder::class.java, bundle)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Offer acceptance for B2B goes through the presenter.
     */
    private fun pressB2bSell() {
        presenter.callOfferAccepted()
    }

    /**
     * Opens the seller instructions in a web-view dialog. Example: saleId 42 and channel "abc"
     * give "...?sellSessionId=42&channel=abc"; with a null channel the parameter is left off.
     */
    override fun b2bOfferAccepted() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val url = "mobile/instructions/how-to-transfer-smartphone-for-seller/android?sellSessionId=" +
                    presenter.sdk.saleId
            val channel = presenter.getChannel()
            val fullUrl = if (channel != null) "$url&channel=$channel" else url
            WebViewDialogFragment.newInstance(fullUrl).show(parentFragmentManager, "webView")
        }
    }

    /**
     * Operator-message screen: continuing asks the presenter for the continue view with
     * "PROCEED_VISUAL_QR", the same action that showQR routes to the continue layout; closing goes
     * to the abort dialog.
     */
    override fun showMessageFromOperator() {
        hideCloseHeader(true)
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_message_from_operator,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        val binding = FragmentMessageFromOperatorBinding.bind(view)
        binding.continueSessionButton.setOnClickListener {
            presenter.setContinueVisualDiagnosisView("PROCEED_VISUAL_QR")
        }
        binding.closeButton.setOnClickListener {
            showAbortDiagnostSessionDialog()
        }
    }

    /**
     * Asks for confirmation; only the abort choice finishes the activity.
     */
    private fun showAbortDiagnostSessionDialog() {
        AbortDiagnostSessionDialog.newInstance(
            onAbortClick = { activity?.finish() },
        ).show(parentFragmentManager, "abort_process_diagnostic")
    }

    /**
     * Stores the sale id in DataStore, then opens the profile deep link. edit suspends until the
     * write completes, so the value is persisted before the other app is started.
     */
    private fun pressFullSell() {
        lifecycleScope.launch(Dispatchers.Main) {
            presenter.sdk.dataStore.edit { preferences ->
                preferences[stringPreferencesKey(SALE_ID)] = presenter.sdk.saleId.toString()
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("example-b2b://market.example/profile"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("profile", true)
            // Nothing is started when no app handles the scheme.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * oneMin and twoMin are in milliseconds, defaulting to 60000 and 120000. This stage's onFinish
     * creates the second stage on the same binding and stores it in countDwnTimerTwoMin, so
     * stopAllTimers can still cancel it.
     */
    private fun countDownTimerOneMin(
        oneMin: Int = 60000,
        twoMin: Int = 120000,
        binding: FragmentWaitOneMinuteVisaulAssessmentBinding,
    ) = object : CountDownTimer(oneMin.toLong(), stepTimer) {
        override fun onTick(millisUntilFinished: Long) {
            val (min, sec) = getMinAndSec((millisUntilFinished / 1000).toInt())
            binding.timerForGetPrice.text = String.format("%02d:%02d", min, sec)
        }

        override fun onFinish() {
            countDwnTimerTwoMin = countDownTimerTwoMin(twoMin, binding)
            countDwnTimerTwoMin?.start()
        }
    }

    /**
     * Goes straight to the second wait stage with the final titles; time is in milliseconds.
     */
    override fun showTwoMinTimer(params: OfferParameters, time: Int) {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_wait_one_minute_visaul_assessment,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        val binding = FragmentWaitOneMinuteVisaulAssessmentBinding.bind(view)
        binding.apply {
            titleVisualSuccess.text = resources.getString(R.string.great_appreciated_phone_first_title)
            secondTitleVisualSuccess.text = resources.getString(R.string.great_appreciated_phone_second_title)
            isSelfBuyout = params.isSelfBuyout == true
            if (isSelfBuyout) {
                val set = ConstraintSet()
                set.clone(body)
                set.connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.body,
                    ConstraintSet.BOTTOM,
                    0
                )
                set.applyTo(body)
            }
            phoneDescription.text = params.modelDescription
            civiBalVisual.text = params.visualRating
            civiBalTech.text = params.techRating
        }
        countDwnTimerTwoMin = countDownTimerTwoMin(time, binding)
        countDwnTimerTwoMin?.start()
    }

    /**
     * Screen for when no partner buys the phone, reusing the refused layout with the
     * sell_dont_ready text.
     */
    override fun noOnePartnerABuyPhone() {
        parentBinding.container.removeAllViews()
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.fragment_client_refused,
            parentBinding.container, false
        )
        parentBinding.container.addView(view)
        val binding = FragmentClientRefusedBinding.bind(view)
        binding.descriptionVisualError.text = resources.getString(R.string.sell_dont_ready)
        binding.visualRefusedCloseButton.setOnClickListener { }
    }

    /**
     * Second wait stage; with a null binding it counts down without updating any text.
     */
    private fun countDownTimerTwoMin(
        twoMin: Int = 120000,
        binding: FragmentWaitOneMinuteVisaulAssessmentBinding? = null,
    ) = object : CountDownTimer(twoMin.toLong(), stepTimer) {
        override fun onTick(millisUntilFinished: Long) {
            val (min, sec) = getMinAndSec((millisUntilFinished / 1000).toInt())
            binding?.timerForGetPrice?.text = String.format("%02d:%02d", min, sec)
        }

        override fun onFinish() {
        }
    }

    /**
     * Splits seconds into minutes and seconds, with minutes wrapping at 60. Examples: 125 gives
     * (2, 5), and 3725 also gives (2, 5) because 62 minutes wrap to 2.
     */
    internal fun getMinAndSec(timeInSec: Int): Pair<Int, Int> {
        val minutes = timeInSec / 60 % 60
        val seconds = timeInSec % 60
        return Pair(minutes, seconds)
    }

    /**
     * Cancels and clears all three timers; with none running it does nothing. Screen changes call
     * it so an old timer cannot write into a newer screen or, for the eight-minute one, switch
     * away from it.
     */
    internal fun stopAllTimers() {
        countDwnTimerOneMin?.cancel()
        countDwnTimerTwoMin?.cancel()
        countDwnTimerEightMin?.cancel()
        countDwnTimerOneMin = null
        countDwnTimerTwoMin = null
        countDwnTimerEightMin = null
    }

    /**
     * Delegates only when hosted by DiagnosticMainActivity; otherwise nothing happens.
     */
    override fun hideSystemBars() {
        (requireActivity() as? DiagnosticMainActivity)?.hideSystemBars()
    }

    override fun showSystemBars() {
        (requireActivity() as? DiagnosticMainActivity)?.showSystemBars()
    }

    /**
     * Stops the timers, drops _qrBinding and _waitOneMinBinding, clears the fullscreen flag and
     * shows the system bars again.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAllTimers()
        _qrBinding = null
        _waitOneMinBinding = null
        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        showSystemBars()
    }

    /**
     * The presenter is notified on every start, including returns from another app.
     */
    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    /**
     * Host close button: stops the timers and closes the socket.
     */
    override fun closePressed() {
        stopAllTimers()
        presenter.closeSocket()
    }

    /**
     * Fills the partner-not-redeem layout. The report button shows only when
     * FlagsmithShell.isOfferReportSellEnabled is true, and any other value hides it; clicking it
     * runs the order check.
     */
    internal fun showDiagnosticErrorViews(
        view: View,
        parameters: OfferParameters,
    ) {
        with(ResultPartnerNotRedeemBinding.bind(view)) {
            isSelfBuyout = parameters.isSelfBuyout == true

            if (isSelfBuyout) {
                val constraintSet = ConstraintSet().apply {
                    clone(body)

                    connect(
                        R.id.phone_description,
                        ConstraintSet.BOTTOM,
                        R.id.body,
                        ConstraintSet.BOTTOM,
                        0,
                    )
                }

                constraintSet.applyTo(body)
            }

            phoneDescription.text = parameters.modelDescription
            civiBalVisual.text = parameters.visualRating
            civiBalTech.text = parameters.techRating
            downloadOrder.visibility = when (FlagsmithShell.isOfferReportSellEnabled) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            downloadOrder.setOnClickListener { checkOrderIsExist() }
        }
    }

    /**
     * Writes the "profile" tag and the sale id into the preferences passed from a DataStore edit
     * block; it only changes that object, which DataStore persists when the block returns.
     */
    internal fun writeSellPreferences(
        preferences: MutablePreferences
    ) {
        preferences[DataStoreUtils.KEY_TAG] = "profile"
        preferences[DataStoreUtils.KEY_OPEN_SAIL_SELL_ID] = presenter.sdk.saleId
    }
}

/*
 * Shows the estimate-start screen for a sell session. onViewCreated reads the session id, token
 * and channel from arguments and asks ProceedPresenter for the best preoffer price. The presenter
 * answers through getDeviceInformation, which fills the texts and wires the buttons, or through
 * showError. Proceeding goes to login when there is no token, or otherwise publishes a
 * CallDiagnostic on RxBus and closes this screen. A rooted device gets an error panel instead.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.ActivityProceedBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import com.ralmefen.diagnosticsdk.utils.CallDiagnostic
import com.ralmefen.diagnosticsdk.utils.RootBeer
import com.ralmefen.diagnosticsdk.utils.RxBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class FragmentProceed : MvpAppCompatFragment(), ProceedView {
    private var _binding: ActivityProceedBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled from arguments in onViewCreated and read later in the proceed click handler.
     */
    private var saleId: String? = null
    private var token: String? = null
    private var channel: String? = null

    @InjectPresenter
    lateinit var presenter: ProceedPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ActivityProceedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        saleId = arguments?.getString(SALE_ID)
        token = arguments?.getString(ACCESS_TOKEN)
        channel = arguments?.getString(CHANNEL)

        // Stays false until getDeviceInformation runs. When there is no saleId, no request is
        // made, so it stays false.
        binding.isLoaded = false
        saleId?.let {
            presenter.getBestPreofferPrice(it)
        }
    }

    override fun getDeviceInformation(bestPrice: String, brandModelStr: String, isPriceVisible: Boolean) {
        val binding = binding
        binding.isLoaded = true
        binding.isPriceVisible = isPriceVisible
        // When the price is hidden, the layout is re-anchored so that mast_enable reaches the
        // bottom of the container.
        if (!isPriceVisible) {
            changeConstraints()
        }
        binding.priceVariant.text = bestPrice
        binding.startedEstimateText.text = if (!isPriceVisible) {
            resources.getString(R.string.string_started_estimate_text_without_cost, brandModelStr)
        } else {
            resources.getString(R.string.string_started_estimate_text, brandModelStr)
        }
        // A price containing this marker means no price was determined, so the description is
        // replaced with a fixed notice.
        if (bestPrice.contains("НЕ ОПРЕДЕЛЕНА")) {
            binding.proceedDescriptionText.text =
                "На данный момент Примерстор не выкупает смартфоны этой модели\n\nДля получения Примерстор-рейтинга пройдите онлайн-диагностику"
        }

        binding.estimateProceedButton.setOnClickListener {
            val rootBeerChecker = RootBeer(requireContext())
            if (rootBeerChecker.isRooted()) {
                showCustomError()
            } else {
                // A null or empty token sends the user to login instead. The session id is first
                // handed to the presenter.
                if (token.isNullOrEmpty()) {
                    saleId?.let {
                        presenter.setSellSessionId(it)
                    }
                    findNavController().navigate(R.id.loginFragment3)
                } else {
                    // The pop waits 200 ms in a coroutine tied to the fragment's lifecycle, while
                    // the FUNCTIONAL CallDiagnostic is published at once.
                    lifecycleScope.launch {
                        delay(200L)
                        // The inclusive pop also removes fragmentProceed itself.
                        findNavController().popBackStack(R.id.fragmentProceed, true)
                    }
                    val callDiagnostic =
                        CallDiagnostic(saleId!!, token!!, "FUNCTIONAL", channel)
                    RxBus.publish(callDiagnostic)
                }
            }
        }

        binding.backImage.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.notNowButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Clones the current constraints, joins mast_enable's bottom to the container's bottom with
     * zero margin, and applies the set back, so the other constraints stay as they were.
     */
    private fun changeConstraints() {
        val constraintLayout = binding.containerProceed
        val newConstraints = ConstraintSet()
        newConstraints.clone(constraintLayout)
        newConstraints.connect(
            R.id.mast_enable,
            ConstraintSet.BOTTOM,
            R.id.container_proceed,
            ConstraintSet.BOTTOM,
            0
        )
        newConstraints.applyTo(constraintLayout)
    }

    /**
     * Replaces everything in containerProceed with a tampering failure panel. Its only action,
     * close, pops back.
     */
    private fun showCustomError() {
        binding.containerProceed.removeAllViews()
        val failTestBinding =
            TestFailLayoutBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.containerProceed,
                false
            )
        failTestBinding.titleFailTest.visibility = View.INVISIBLE
        failTestBinding.alertTestFail.setText(R.string.fail_title)
        failTestBinding.descriptionFailTest.setText(R.string.fail_description_tampering)
        failTestBinding.moveToSettings.visibility = View.GONE
        failTestBinding.repeatTestButton.visibility = View.GONE
        failTestBinding.closeButton.visibility = View.VISIBLE
        failTestBinding.missingTest.visibility = View.GONE

        failTestBinding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.containerProceed.addView(failTestBinding.root)
    }

    /**
     * Does the same panel swap but keeps the layout's default texts, sets the alert to 32 sp and
     * wires no button.
     */
    override fun showError() {
        binding.containerProceed.removeAllViews()
        val failTestBinding =
            TestFailLayoutBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.containerProceed,
                false
            )
        failTestBinding.titleFailTest.visibility = View.INVISIBLE
        failTestBinding.alertTestFail.setTextSize(32f)
        failTestBinding.moveToSettings.visibility = View.INVISIBLE
        failTestBinding.repeatTestButton.visibility = View.GONE
        failTestBinding.missingTest.visibility = View.GONE

        binding.containerProceed.addView(failTestBinding.root)
    }

    companion object {
        /**
         * Argument keys read in onViewCreated, so callers must store their values under these
         * names.
         */
        const val SALE_ID = "sell_session_id"
        const val ACCESS_TOKEN = "access_token"
        const val CHANNEL = "channel"
    }
}

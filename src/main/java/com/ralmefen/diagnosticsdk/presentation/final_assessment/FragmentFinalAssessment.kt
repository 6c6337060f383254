/*
 * Shows the final result of the diagnostic on one screen. After its view is created, it broadcasts
 * an intent asking to hide the header and asks the presenter for the device model. The presenter
 * then calls one of the three show methods of FinalAssessmentView. Each of them logs a marketing
 * event and inflates its own layout into the container from the base fragment, replacing what was
 * there. The download button leads to presenter.checkOrderIsExist. The downloadFile callback saves
 * reportUid and opens a save-document picker, and the chosen Uri goes back to
 * presenter.downloadFile with that reportUid.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentFinalAssessmentTechnicalConditionBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentFullResultEndGradeBinding
import com.ralmefen.diagnosticsdk.presentation.buy_order.FragmentBuyOrder
import com.ralmefen.diagnosticsdk.presentation.main.GoToVisual
import com.ralmefen.diagnosticsdk.utils.DateTimeUtil
import com.ralmefen.diagnosticsdk.utils.DiagnosticDoneEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.split_price.FormattedNumberValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenter.InjectPresenter

class FragmentFinalAssessment: BaseTestFragment(), FinalAssessmentView {

    /**
     * Set by the PresentersBinder's bind method to the instance its providePresenter creates.
     */
    @InjectPresenter
    lateinit var presenter: FinalAssessmentPresenter

    /**
     * Action string of the broadcast sent in onViewCreated; receivers must register for this exact
     * value.
     */
    private val changeBehaviorCloseButton = "CHANGE_BEHAVIOR_CLOSE_BUTTON"

    private var _rootBinding: FragmentFinalAssessmentTechnicalConditionBinding? = null
    /**
     * Set only by bindViewFinalAssessmentTechnicalCondition, so reading rootBinding before that
     * call or after onDestroy throws IllegalStateException.
     */
    private val rootBinding get() = checkNotNull(_rootBinding)
    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    /**
     * Carries the id from downloadFile to the save picker's callback, which gets only the Uri;
     * empty until downloadFile runs.
     */
    var reportUid: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = Intent()
        intent.action = changeBehaviorCloseButton
        intent.putExtra("hide_header", true)
        // Limits delivery to this app's package; if the fragment has no context the package is
        // null and delivery is not limited.
        intent.setPackage(context?.packageName)
        requireActivity().sendBroadcast(intent)
        // No layout goes into the container until one of the show methods runs.
        presenter.getModelDevice()
    }

    /**
     * Clearing first leaves exactly one layout in the container. Inflating with attachToRoot false
     * and adding by hand gives bind the inflated root itself.
     */
    private fun bindViewFinalAssessmentTechnicalCondition() {
        parentBinding.container.removeAllViews()
        _rootBinding = FragmentFinalAssessmentTechnicalConditionBinding.bind(
            LayoutInflater
                .from(requireContext())
                .inflate(
                    R.layout.fragment_final_assessment_technical_condition,
                    parentBinding.container,
                    false
                )
        ).also {
            parentBinding.container.addView(it.root)
        }
    }

    /**
     * For this state, the download and stop buttons are hidden, and the score field shows
     * functionalCivi under the sell_dont_ready text.
     */
    override fun showNoneNoGradeD(functionalCivi: String) {
        pushMarketingEvent()
        bindViewFinalAssessmentTechnicalCondition()

        rootBinding.apply {
            dowloadOrder.setVisibility(View.GONE)
            stopAssessment.setVisibility(View.GONE)

            civiBalNumber.setVisibility(View.VISIBLE)
            textAssessmentDescription.setText(resources.getString(R.string.sell_dont_ready))
            civiBalNumber.setText(functionalCivi)
        }
    }

    private fun pushMarketingEvent() {
        val user = runBlocking(Dispatchers.IO) {
            presenter.sdk.getUserPhone()
        }
        // With no attached activity, no event is logged.
        activity?.let {
            MarketingLogService.pushEvent(it.applicationContext, DiagnosticDoneEvent())
        }
    }

    /**
     * Swaps the container to the full result layout filled from model; a null isSelfBuyout is
     * treated as false.
     */
    override fun showStateSuccessToGoVisual(model: StateSuccessModel) {
        pushMarketingEvent()
        parentBinding.container.removeAllViews()
        FragmentFullResultEndGradeBinding
            .bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.fragment_full_result_end_grade,
                    parentBinding.container,
                    false
                )
            ).also {
                parentBinding.container.addView(it.root)
                it.setIsSelfBuyout(model.isSelfBuyout == true)
                it.setIsPriceVisible(model.isPriceVisible)
                // For example, "10000 - 20000" shows "до " with the formatted 20000 and " ₽".
                it.priceVariant.text = getMaxPrice(model.variantPrice)
                it.civiBalTech.text = model.techGrade
                it.preliminaryPrice.text =
                    resources.getString(R.string.preliminary_price, model.model)

                it.goToVisualButton.setOnClickListener {
                    (requireActivity() as GoToVisual).goToVisualDiagnostic()
                }
                when {
                    model.isMatchingModel -> {
                        it.landalixDefinedModel.visibility = View.GONE
                    }

                    !model.isMatchingModel -> {
                        it.landalixDefinedModel.visibility = View.VISIBLE
                        it.landalixDefinedModel
                            .text =
                            resources.getString(
                                R.string.landalix_defined_model,
                                model.model
                            )
                    }
                }
                // For B2B builds bindData sets getEndPrice, and the self-buyout block runs after
                // it, so on a self buyout that block's text is what shows.
                bindData(it)

                // Pins get_end_price to the bottom of body, then replaces its text.
                if (model.isSelfBuyout == true) {
                    changeConstraints(it)
                    it.getEndPrice.text =
                        resources.getString(R.string.self_final_cost_need_visual_diagnostic)
                }

                // When the flag is off the button stays hidden, even if bindData gave it a click
                // listener.
                it.dowloadOrder.visibility = if (FlagsmithShell.isLiteReportSellEnabled()) {
                    View.VISIBLE
                } else View.GONE
            }
    }

    /**
     * clone copies body's current constraints, so only the one bottom connection, with margin 0,
     * changes when applied.
     */
    private fun changeConstraints(it: FragmentFullResultEndGradeBinding) {
        val constraintSet = ConstraintSet().apply {
            clone(it.body)
            connect(
                R.id.get_end_price,
                ConstraintSet.BOTTOM,
                R.id.body,
                ConstraintSet.BOTTOM,
                0
            )
        }
        constraintSet.applyTo(it.body)
    }

    /**
     * FULL and LITE builds get the download click handler. B2B gets the alternate price text and
     * no handler, and any other build type changes nothing.
     */
    private fun bindData(fragmentFullResultEndGradeBinding: FragmentFullResultEndGradeBinding) {
        when (presenter.sdk.getCurrentBuildType()) {
            ReleaseType.FULL, ReleaseType.LITE -> {
                fragmentFullResultEndGradeBinding.dowloadOrder.setOnClickListener {
                    checkLiteOrderIsExist()
                }
            }

            ReleaseType.B2B -> {
                fragmentFullResultEndGradeBinding.getEndPrice.text =
                    resources.getString(R.string.final_cost_need_visual_diagnostic)
            }

            else -> {}
        }
    }

    /**
     * Grade D: the description is hidden, the score and landalixGradeDontBuy are shown, and the
     * stop button finishes the host activity.
     */
    override fun showStateGradeD(functionalCivi: String) {
        pushMarketingEvent()
        bindViewFinalAssessmentTechnicalCondition()
        rootBinding.apply {
            textAssessmentDescription.setVisibility(View.GONE)
            civiBalNumber.setVisibility(View.VISIBLE)
            civiBalNumber.setText(functionalCivi)
            landalixGradeDontBuy.setVisibility(View.VISIBLE)

            // Same flag rule as in showStateSuccessToGoVisual, but here the listener is attached
            // whatever the build type.
            dowloadOrder.setVisibility(
                if (FlagsmithShell.isLiteReportSellEnabled()) View.VISIBLE else View.GONE
            )
            dowloadOrder.setOnClickListener {
                checkLiteOrderIsExist()
            }

            stopAssessment.setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    private fun checkLiteOrderIsExist() {
        // Tied to the fragment's lifecycleScope, so the launched work is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            presenter.checkOrderIsExist()
        }
    }

    override fun downloadFile(reportUid: String) {
        this.reportUid = reportUid
        // Used only as the name suggested in the picker; the user may change it before saving.
        val fileName = "Report-${DateTimeUtil.getDataTime()}.pdf"
        saveFile.launch(fileName)
    }

    override fun navigateToOrderByFragment() {
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .apply {
                // add rather than replace keeps this fragment under FragmentBuyOrder, and the back
                // stack entry lets Back pop the order screen back off. The bundle marks the order
                // as the lite type.
                add(
                    R.id.container_main,
                    FragmentBuyOrder::class.java,
                    bundleOf(
                        FragmentBuyOrder.ORDER_TYPE to
                                FragmentBuyOrder.ORDER_TYPE_LITE,
                    )
                )
                addToBackStack(null)
            }.commit()
    }

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val saveFile: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) {
            // The Uri is null when the user cancels; then only the progress bar is hidden, and the
            // presenter is not called.
            if (it != null) {
                presenter.downloadFile(this.reportUid, it)
            } else {
                setVisibleProgressBar(false)
            }
        }

    override fun setVisibleProgressBar(visibility: Boolean) {
        // The progress bar sits in the container binding, not in a swapped layout, so it survives
        // removeAllViews.
        parentBinding.progressBar.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    override fun showToastComplete() {
        Toast.makeText(requireContext(), "Файл сохранен в папку Загрузки", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Expects "min-max", e.g. "10000 - 20000" gives "до " plus the formatted 20000 and " ₽". The
     * formatted lower bound is discarded, and input without "-" shows that single value. Null gives "".
     */
    private fun getMaxPrice(priceVariants: String?): String {
        return priceVariants?.let {
            val splitValue = priceVariants.split("-")
            FormattedNumberValue.getFormattedNumberValue(splitValue[0].trim().toString())
            "до ${
                FormattedNumberValue.getFormattedNumberValue(
                    splitValue.getOrElse(1) { splitValue[0] }.trim().toString()
                )
            } ₽"
        }.orEmpty()
    }

    private fun splitNumberByDigits(priceVariants: String?): String {
        return priceVariants?.let {
            val splitValue = priceVariants.split("-")
            FormattedNumberValue.getFormattedNumberValue(splitValue[0].trim().toString()) +
                    " - ${
                        FormattedNumberValue.getFormattedNumberValue(
                            splitValue[1].trim().toString()
                        )
                    } ₽"
        }.orEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any later rootBinding read throws; a show method must rebind first.
        _rootBinding = null
    }

    companion object {
        var SAIL_ID_KEY = "sail_id"
        var TOKEN_KEY = "token"
    }
}

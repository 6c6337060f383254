/*
 * Declares the screen contract that the presenter drives during appearance assessment, and states
 * how Moxy must queue each call for views that attach later. The interface-level annotation makes
 * single-state replacement the default. One method overrides it to append.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.graphics.Bitmap

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies to every method declared here that has no annotation of its own.
 */
@StateStrategyType(SingleStateStrategy::class)
interface AppearanceAssessmentView : BaseTestView {

    fun showQR(qrcode: Bitmap, action: String)

    fun socketError()

    fun showProceedVisualDiagnostic()

    fun showVisualDiagnosticLayout(color: String?, character: String, characterColor: String?)

    fun showWaitTimer(params: OfferParameters, oneMin: Int , twoMin: Int)

    fun showRefusedState()

    fun showFraudState()

    fun showWaitEstimateProgressEightMin(dataTime: TimeModel)

    fun showVisualSuccess(offerPrice: String?, params: OfferParameters)

    fun showSmartaOffer(
        offerPrice: String,
        smartaAmount: String,
        clientAmount: String,
        isSelfBuyout: Boolean,
        params: OfferParameters?
    )

    fun showSellFailed()

    /**
     * Overrides the interface default. Repeated calls keep only the newest copy at the end of the
     * queue instead of replacing everything.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContinueVisualDiagnosisView(action: String)

    fun setAppearanceAssessmentView()

    fun showNeedMoreTime()

    fun showDiagnosticError(params: OfferParameters)

    fun showOfferError()

    fun showOffer(params: OfferParameters)

    fun showTwoMinTimer(params: OfferParameters, time: Int)

    fun noOnePartnerABuyPhone()

    fun setVisibleProgressBar(visibility: Boolean)

    fun b2bOfferAccepted()

    fun showMessageFromOperator()

    fun showFragmentBuyOrder()

    fun downloadFile(reportUid: String)

    fun hideSystemBars()

    fun showSystemBars()
}

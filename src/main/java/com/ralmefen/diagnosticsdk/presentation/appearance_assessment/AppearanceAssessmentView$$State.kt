/*
 * Delivers every AppearanceAssessmentView call to the attached views and records it so that views
 * which attach later can be brought up to date. Each interface method builds a matching inner
 * command object that captures its arguments. It hands that command to the Moxy command queue and
 * then calls the same method on each attached view. The queue's strategy decides which commands
 * survive for replay. All commands use SingleStateStrategy, so each one replaces the whole queue,
 * except setContinueVisualDiagnosisView, which uses AddToEndSingleStrategy. The strategy named in
 * each command must match the annotation on the interface method, or replay would differ from the
 * declared behaviour.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.graphics.Bitmap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Moxy's MvpViewState holds the set of currently attached views and the command queue that is
 * replayed when a view attaches. The presenter talks only to this object, so calls made while no
 * view is attached, for example during a configuration change, are kept rather than lost.
 */
class `AppearanceAssessmentView$$State` :
    MvpViewState<AppearanceAssessmentView>(), AppearanceAssessmentView {

    /**
     * showTestSuccess, showTestFail, showDiagnosticInterrupt and showError are overridden here but
     * not declared in AppearanceAssessmentView, so they come from BaseTestView. They are queued
     * with the same single-state rule as the rest.
     */
    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        // The command is recorded before the view check so that a call made with no view attached
        // is still queued and replayed on the next attach. Moving this below the early return
        // would silently drop such calls.
        viewCommands.beforeApply(command)
        // With no attached views the method stops after recording the command, so afterApply is
        // not reached for it. The command then waits in the queue until a view attaches.
        if (hasNotView()) return
        // All attached views receive the call, in the order the views collection iterates, each
        // with the same argument values.
        for (view in views) {
            view.showTestSuccess()
        }
        // Lets the command's strategy adjust the queue once delivery to live views has finished.
        // This runs only when at least one view was present.
        viewCommands.afterApply(command)
    }

    /**
     * The Bitmap is stored in the command by reference. It therefore stays reachable for as long
     * as this command remains the queued state, and a replay passes that same object again.
     */
    override fun showQR(qrcode: Bitmap, action: String) {
        val command = ShowQRCommand(qrcode, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showQR(qrcode, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageFromOperator() {
        val command = ShowMessageFromOperatorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageFromOperator()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other single-state calls, a socket error replaces whatever screen state was queued
     * before. If no view is attached, only this error is shown on the next attach.
     */
    override fun socketError() {
        val command = SocketErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.socketError()
        }
        viewCommands.afterApply(command)
    }

    override fun showProceedVisualDiagnostic() {
        val command = ShowProceedVisualDiagnosticCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProceedVisualDiagnostic()
        }
        viewCommands.afterApply(command)
    }

    /**
     * color and characterColor may be null and are passed through unchanged. Only character is
     * required.
     */
    override fun showVisualDiagnosticLayout(
        color: String?,
        character: String,
        characterColor: String?
    ) {
        val command = ShowVisualDiagnosticLayoutCommand(color, character, characterColor)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVisualDiagnosticLayout(color, character, characterColor)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both minute values travel with the command. If the view reattaches before another call
     * arrives, the timer is re-shown with the values originally given here, not recomputed.
     */
    override fun showWaitTimer(params: OfferParameters, oneMin: Int, twoMin: Int) {
        val command = ShowWaitTimerCommand(params, oneMin, twoMin)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWaitTimer(params, oneMin, twoMin)
        }
        viewCommands.afterApply(command)
    }

    override fun showRefusedState() {
        val command = ShowRefusedStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRefusedState()
        }
        viewCommands.afterApply(command)
    }

    override fun showFraudState() {
        val command = ShowFraudStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFraudState()
        }
        viewCommands.afterApply(command)
    }

    override fun showWaitEstimateProgressEightMin(dataTime: TimeModel) {
        val command = ShowWaitEstimateProgressEightMinCommand(dataTime)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWaitEstimateProgressEightMin(dataTime)
        }
        viewCommands.afterApply(command)
    }

    /**
     * offerPrice may be null while params may not. Both are replayed exactly as supplied.
     */
    override fun showVisualSuccess(offerPrice: String?, params: OfferParameters) {
        val command = ShowVisualSuccessCommand(offerPrice, params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showVisualSuccess(offerPrice, params)
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * params is nullable here, unlike showOffer and showTwoMinTimer. The four other values are
     * always carried and replayed.
     */
    override fun showSmartaOffer(
        offerPrice: String,
        smartaAmount: String,
        clientAmount: String,
        isSelfBuyout: Boolean,
        params: OfferParameters?
    ) {
        val command =
            ShowSmartaOfferCommand(offerPrice, smartaAmount, clientAmount, isSelfBuyout, params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSmartaOffer(offerPrice, smartaAmount, clientAmount, isSelfBuyout, params)
        }
        viewCommands.afterApply(command)
    }

    override fun showSellFailed() {
        val command = ShowSellFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSellFailed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the only call whose command appends instead of replacing. Example: showQR, then
     * setContinueVisualDiagnosisView("a"), then setContinueVisualDiagnosisView("b") leaves the
     * queue as [showQR, setContinue("b")]. A later single-state call such as showOffer still
     * clears both entries.
     */
    override fun setContinueVisualDiagnosisView(action: String) {
        val command = SetContinueVisualDiagnosisViewCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setContinueVisualDiagnosisView(action)
        }
        viewCommands.afterApply(command)
    }

    override fun setAppearanceAssessmentView() {
        val command = SetAppearanceAssessmentViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setAppearanceAssessmentView()
        }
        viewCommands.afterApply(command)
    }

    override fun showNeedMoreTime() {
        val command = ShowNeedMoreTimeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNeedMoreTime()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticError(params: OfferParameters) {
        val command = ShowDiagnosticErrorCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDiagnosticError(params)
        }
        viewCommands.afterApply(command)
    }

    override fun showOfferError() {
        val command = ShowOfferErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOfferError()
        }
        viewCommands.afterApply(command)
    }

    override fun showOffer(params: OfferParameters) {
        val command = ShowOfferCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOffer(params)
        }
        viewCommands.afterApply(command)
    }

    override fun showTwoMinTimer(params: OfferParameters, time: Int) {
        val command = ShowTwoMinTimerCommand(params, time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTwoMinTimer(params, time)
        }
        viewCommands.afterApply(command)
    }

    override fun noOnePartnerABuyPhone() {
        val command = NoOnePartnerABuyPhoneCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.noOnePartnerABuyPhone()
        }
        viewCommands.afterApply(command)
    }

    override fun b2bOfferAccepted() {
        val command = B2bOfferAcceptedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.b2bOfferAccepted()
        }
        viewCommands.afterApply(command)
    }

    override fun downloadFile(reportUid: String) {
        val command = DownloadFileCommand(reportUid)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.downloadFile(reportUid)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because this is single-state, it wipes the previous screen command. Example: showOffer(p)
     * then setVisibleProgressBar(true) with no view attached makes the next attach replay only the
     * progress bar change, not the offer.
     */
    override fun setVisibleProgressBar(visibility: Boolean) {
        val command = SetVisibleProgressBarCommand(visibility)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setVisibleProgressBar(visibility)
        }
        viewCommands.afterApply(command)
    }

    override fun showFragmentBuyOrder() {
        val command = ShowFragmentBuyOrderCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFragmentBuyOrder()
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideSystemBars and showSystemBars each replace the queue, so only the most recent of the two
     * is replayed. Any later single-state call drops both, and the bar state is not restored on
     * reattach.
     */
    override fun hideSystemBars() {
        val command = HideSystemBarsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideSystemBars()
        }
        viewCommands.afterApply(command)
    }

    override fun showSystemBars() {
        val command = ShowSystemBarsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSystemBars()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command keeps its call's arguments as fields so the queue can replay them. The
     * first constructor argument is a tag equal to the method name, and the second names the
     * strategy class applied to the queue.
     */
    inner class ShowQRCommand(val qrcode: Bitmap, val action: String):
        ViewCommand<AppearanceAssessmentView>("showQR", SingleStateStrategy::class.java) {
        /**
         * Invoked by the queue when replaying to a newly attached view. It is not called during
         * the live delivery in showQR above.
         */
        override fun apply(view: AppearanceAssessmentView) {
            view.showQR(qrcode, action)
        }
    }

    inner class ShowMessageFromOperatorCommand:
        ViewCommand<AppearanceAssessmentView>("showMessageFromOperator", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showMessageFromOperator()
        }
    }

    inner class ShowTestSuccessCommand:
        ViewCommand<AppearanceAssessmentView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand:
        ViewCommand<AppearanceAssessmentView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand:
        ViewCommand<AppearanceAssessmentView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showTestFail()
        }
    }

    inner class SocketErrorCommand:
        ViewCommand<AppearanceAssessmentView>("socketError", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.socketError()
        }
    }

    inner class ShowProceedVisualDiagnosticCommand:
        ViewCommand<AppearanceAssessmentView>("showProceedVisualDiagnostic", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showProceedVisualDiagnostic()
        }
    }

    /**
     * Nullable colors are stored as given, so a replay can pass null again.
     */
    inner class ShowVisualDiagnosticLayoutCommand(val color: String?, val character: String, val characterColor: String?):
        ViewCommand<AppearanceAssessmentView>("showVisualDiagnosticLayout", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showVisualDiagnosticLayout(color, character, characterColor)
        }
    }

    inner class ShowWaitTimerCommand(val params: OfferParameters, val oneMin: Int, val twoMin: Int):
        ViewCommand<AppearanceAssessmentView>("showWaitTimer", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showWaitTimer(params, oneMin, twoMin)
        }
    }

    inner class ShowRefusedStateCommand:
        ViewCommand<AppearanceAssessmentView>("showRefusedState", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showRefusedState()
        }
    }

    inner class ShowFraudStateCommand:
        ViewCommand<AppearanceAssessmentView>("showFraudState", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showFraudState()
        }
    }

    inner class ShowWaitEstimateProgressEightMinCommand(val dataTime: TimeModel):
        ViewCommand<AppearanceAssessmentView>("showWaitEstimateProgressEightMin", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showWaitEstimateProgressEightMin(dataTime)
        }
    }

    inner class ShowVisualSuccessCommand(val offerPrice: String?, val params: OfferParameters):
        ViewCommand<AppearanceAssessmentView>("showVisualSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showVisualSuccess(offerPrice, params)
        }
    }

    inner class ShowErrorCommand:
        ViewCommand<AppearanceAssessmentView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showError()
        }
    }

    /**
     * The nullable params is kept as is, alongside the three amounts and the self-buyout flag.
     */
    inner class ShowSmartaOfferCommand(
        val offerPrice: String,
        val smartaAmount: String,
        val clientAmount: String,
        val isSelfBuyout: Boolean,
        val params: OfferParameters?
    ):ViewCommand<AppearanceAssessmentView>("showSmartaOffer", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showSmartaOffer(
                offerPrice,
                smartaAmount,
                clientAmount,
                isSelfBuyout,
                params
                )
        }
    }

    inner class ShowSellFailedCommand:
        ViewCommand<AppearanceAssessmentView>("showSellFailed", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showSellFailed()
        }
    }

    /**
     * Unlike the other commands here, this one uses AddToEndSingleStrategy, matching the
     * annotation on the interface method. Changing one without the other makes live and replayed
     * behaviour disagree.
     */
    inner class SetContinueVisualDiagnosisViewCommand(val action: String):
        ViewCommand<AppearanceAssessmentView>("setContinueVisualDiagnosisView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.setContinueVisualDiagnosisView(action)
        }
    }

    inner class SetAppearanceAssessmentViewCommand:
        ViewCommand<AppearanceAssessmentView>("setAppearanceAssessmentView", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.setAppearanceAssessmentView()
        }
    }

    inner class ShowNeedMoreTimeCommand:
        ViewCommand<AppearanceAssessmentView>("showNeedMoreTime", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showNeedMoreTime()
        }
    }

    inner class ShowDiagnosticErrorCommand(val params: OfferParameters):
    ViewCommand<AppearanceAssessmentView>("showDiagnosticError", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showDiagnosticError(params)
        }
    }

    inner class ShowOfferErrorCommand:
    ViewCommand<AppearanceAssessmentView>("showOfferError", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showOfferError()
        }
    }

    inner class ShowOfferCommand(val params: OfferParameters):
    ViewCommand<AppearanceAssessmentView>("showOffer", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showOffer(params)
        }
    }

    inner class ShowTwoMinTimerCommand(val params: OfferParameters, val time: Int):
    ViewCommand<AppearanceAssessmentView>("showTwoMinTimer", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showTwoMinTimer(params, time)
        }
    }

    inner class NoOnePartnerABuyPhoneCommand:
    ViewCommand<AppearanceAssessmentView>("noOnePartnerABuyPhone", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.noOnePartnerABuyPhone()
        }
    }

    inner class B2bOfferAcceptedCommand:
    ViewCommand<AppearanceAssessmentView>("b2bOfferAccepted", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.b2bOfferAccepted()
        }
    }

    /**
     * Holds the report id so that a replay calls downloadFile with the same value that was
     * originally passed.
     */
    inner class DownloadFileCommand(val reportUid: String):
    ViewCommand<AppearanceAssessmentView>("downloadFile", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.downloadFile(reportUid)
        }
    }

    /**
     * Stores the requested visibility flag, true or false, for replay.
     */
    inner class SetVisibleProgressBarCommand(val visibility: Boolean):
        ViewCommand<AppearanceAssessmentView>("setVisibleProgressBar", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.setVisibleProgressBar(visibility)
        }
    }

    inner class ShowFragmentBuyOrderCommand:
        ViewCommand<AppearanceAssessmentView>("showFragmentBuyOrder", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showFragmentBuyOrder()
        }
    }

    inner class HideSystemBarsCommand:
        ViewCommand<AppearanceAssessmentView>("hideSystemBars", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.hideSystemBars()
        }
    }

    /**
     * Last of the command classes. It replays showSystemBars with no arguments.
     */
    inner class ShowSystemBarsCommand:
        ViewCommand<AppearanceAssessmentView>("showSystemBars", SingleStateStrategy::class.java) {
        override fun apply(view: AppearanceAssessmentView) {
            view.showSystemBars()
        }
    }

}

/*
 * Records every FinalAssessmentView call as a Moxy command before passing it on, so that a view
 * which attaches later can be brought up to date. Each method wraps its arguments in an inner
 * command and lets the command's strategy rewrite the saved queue through beforeApply. It then
 * calls every attached view, and finally lets afterApply tidy the queue. On attach, Moxy replays
 * the saved queue by calling each command's apply. State calls wipe the whole queue. The progress
 * bar keeps only its latest value. One-shot commands leave the queue once they have run.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `FinalAssessmentView$$State` : MvpViewState<FinalAssessmentView>(), FinalAssessmentView {

    /**
     * The same three steps are used by every method: queue the command under its strategy, return
     * early if no view is attached, then call every view and run afterApply.
     */
    override fun showNoneNoGradeD(functionalCivi: String) {
        val command = ShowNoneNoGradeDCommand(functionalCivi)
        viewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped, so even a one-shot command stays queued
        // and is replayed when a view next attaches.
        if (hasNotView()) {
            return
        }

        // The non-null assertion holds because hasNotView has just returned false when views is
        // null or empty.
        for( view in views!!) {
            view.showNoneNoGradeD(functionalCivi)
        }

        // For SingleStateStrategy commands, afterApply leaves the queue unchanged, so this state
        // is replayed on every later attach.
        viewCommands.afterApply(command)
    }

    override fun showStateSuccessToGoVisual(model: StateSuccessModel) {
        val command = ShowStateSuccessToGoVisualCommand(model)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showStateSuccessToGoVisual(model)
        }

        viewCommands.afterApply(command)
    }

    override fun showStateGradeD(functionalCivi: String) {
        val command = ShowStateGradeDCommand(functionalCivi)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showStateGradeD(functionalCivi)
        }

        viewCommands.afterApply(command)
    }

    override fun navigateToOrderByFragment() {
        val command = NavigateToOrderByFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.navigateToOrderByFragment()
        }

        viewCommands.afterApply(command)
    }

    override fun setVisibleProgressBar(visibility: Boolean) {
        // Only the latest progress-bar value is kept, alongside the screen state.
        val command = SetVisibleProgressBarCommand(visibility)
        // Example: setVisibleProgressBar(true) followed by setVisibleProgressBar(false) leaves
        // only the false command in the queue. A later state call such as showError clears even
        // that.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.setVisibleProgressBar(visibility)
        }

        viewCommands.afterApply(command)
    }

    override fun showToastComplete() {
        // If no view is attached, this toast waits in the queue until the next attach. A state
        // call made before then wipes it and it never shows.
        val command = ShowToastCompleteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showToastComplete()
        }

        viewCommands.afterApply(command)
    }

    override fun downloadFile(reportUid: String) {
        // Runs once; a view that attaches again does not get downloadFile again.
        val command = DownloadFileCommand(reportUid)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.downloadFile(reportUid)
        }

        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        // showTestSuccess, showDiagnosticInterrupt, showTestFail and showError each replace the
        // entire saved queue. A reattaching view therefore sees only whichever of them was called
        // last.
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showTestSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showDiagnosticInterrupt()
        }

        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showTestFail()
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for( view in views!!) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the argument from the moment of the call, so a replay after reattach shows the same
     * text. The tag string is how strategies match commands of one kind.
     */
    inner class ShowNoneNoGradeDCommand(
        @JvmField val functionalCivi: String
    ) : ViewCommand<FinalAssessmentView>("showNoneNoGradeD", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showNoneNoGradeD(functionalCivi)
        }
    }

    inner class ShowStateSuccessToGoVisualCommand(
        @JvmField val model: StateSuccessModel
    ) : ViewCommand<FinalAssessmentView>("showStateSuccessToGoVisual", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showStateSuccessToGoVisual(model)
        }
    }

    inner class ShowStateGradeDCommand(
        @JvmField val functionalCivi: String
    ) : ViewCommand<FinalAssessmentView>("showStateGradeD", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showStateGradeD(functionalCivi)
        }
    }

    inner class NavigateToOrderByFragmentCommand(
    ) : ViewCommand<FinalAssessmentView>("navigateToOrderByFragment", OneExecutionStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.navigateToOrderByFragment()
        }
    }

    /**
     * AddToEndSingleStrategy matches on this tag, removes any earlier progress-bar command and
     * appends this one, so at most one stays queued.
     */
    inner class SetVisibleProgressBarCommand(
        @JvmField val visibility: Boolean
    ) : ViewCommand<FinalAssessmentView>("setVisibleProgressBar", AddToEndSingleStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.setVisibleProgressBar(visibility)
        }
    }

    inner class ShowToastCompleteCommand(
    ) : ViewCommand<FinalAssessmentView>("showToastComplete", OneExecutionStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showToastComplete()
        }
    }

    /**
     * Holds reportUid so that a download delivered later, on attach, still uses the value passed
     * at call time. OneExecutionStateStrategy drops it from the queue after it runs.
     */
    inner class DownloadFileCommand(
        @JvmField val reportUid: String
    ) : ViewCommand<FinalAssessmentView>("downloadFile", OneExecutionStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.downloadFile(reportUid)
        }
    }

    inner class ShowTestSuccessCommand(
    ) : ViewCommand<FinalAssessmentView>("showTestSuccess", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand(
    ) : ViewCommand<FinalAssessmentView>("showDiagnosticInterrupt", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand(
    ) : ViewCommand<FinalAssessmentView>("showTestFail", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showTestFail()
        }
    }

    /**
     * Uses SingleStateStrategy like the other screen states, so an error replaces any previously
     * saved success, grade or interrupt state.
     */
    inner class ShowErrorCommand(
    ) : ViewCommand<FinalAssessmentView>("showError", SingleStateStrategy::class.java){

        override fun apply(view: FinalAssessmentView) {
            view.showError()
        }
    }
}

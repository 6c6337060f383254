/*
 * Moxy view state for FpView: each call is first recorded as a command through viewCommands and
 * then forwarded to every attached view, so a view that attaches later gets the recorded commands
 * replayed through each command's apply. Every command uses SingleStateStrategy, so a new command
 * replaces whatever was queued before it and only the latest screen state is replayed. Each method
 * follows the same order: record the command, return early if no view is attached, forward the
 * call, then call afterApply.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `FpView$$State` : MvpViewState<FpView>(), FpView {
    override fun showTouchFingerprint() {
        val command = ShowTouchFingerprintCommand()
        // The command is recorded before the view check so it is kept for replay even when no view
        // is attached yet.
        viewCommands.beforeApply(command)

        // With no view attached, the loop and afterApply are skipped, and the stored command alone
        // carries the state to the next view.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTouchFingerprint()
        }

        // Runs only after every attached view has handled the call, letting the strategy settle
        // what stays queued.
        viewCommands.afterApply(command)
    }

    override fun showFingerprintNotFound() {
        val command = ShowFingerprintNotFoundCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFingerprintNotFound()
        }

        viewCommands.afterApply(command)
    }

    override fun showFingerprintError(errId: Int, errString: String) {
        // The error code and text are captured in the command so a replay shows the same error
        // with the same arguments.
        val command = ShowFingerprintErrorCommand(errId, errString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFingerprintError(errId, errString)
        }

        viewCommands.afterApply(command)
    }

    override fun showSkipTestInfoDialog() {
        val command = ShowSkipTestInfoDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSkipTestInfoDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * FpView itself does not declare this method or the three after it, so they come from
     * BaseTestView or above, yet they are recorded and replayed the same way.
     */
    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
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

        for (view in views) {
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

        for (view in views) {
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

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats exactly the view call that created it when Moxy replays the
     * command on a newly attached view.
     */
    inner class ShowTouchFingerprintCommand :
        ViewCommand<FpView>("showTouchFingerprint", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showTouchFingerprint()
        }
    }

    inner class ShowFingerprintNotFoundCommand :
        ViewCommand<FpView>("showFingerprintNotFound", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showFingerprintNotFound()
        }
    }

    /**
     * The arguments are held as fields so a replay passes the same values the presenter sent.
     */
    inner class ShowFingerprintErrorCommand(val errId: Int, val errString: String) :
        ViewCommand<FpView>("showFingerprintError", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showFingerprintError(errId, errString)
        }
    }

    inner class ShowSkipTestInfoDialogCommand :
        ViewCommand<FpView>("showSkipTestInfoDialog", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showSkipTestInfoDialog()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<FpView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<FpView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<FpView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<FpView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: FpView) {
            view.showError()
        }
    }
}

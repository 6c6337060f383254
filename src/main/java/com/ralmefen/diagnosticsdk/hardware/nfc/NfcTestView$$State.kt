/*
 * Implements NfcTestView by turning each view call into a Moxy ViewCommand that is queued and
 * forwarded to every attached view. Each method follows the same order. beforeApply records the
 * command, the call returns early if no view is attached, and otherwise every view receives the
 * call before afterApply runs. Every command uses SingleStateStrategy, so the queue keeps only the
 * latest command. A view that attaches later is therefore replayed just the most recent screen
 * state.
 */
package com.ralmefen.diagnosticsdk.hardware.nfc

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `NfcTestView$$State` : MvpViewState<NfcTestView>(), NfcTestView {

    override fun showNfcEnabled() {
        val command = ShowNfcEnabledCommand()
        // The command is queued before the early return, so it is kept for replay even when no
        // view is attached yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNfcEnabled()
        }

        // Lets the strategy adjust the queue once delivery to the attached views has finished.
        viewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class passed here identify the command in the queue. apply is
     * what replays it to a newly attached view.
     */
    inner class ShowNfcEnabledCommand : ViewCommand<NfcTestView>("showNfcEnabled", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showNfcEnabled()
        }
    }

    override fun showNfcNotEnabled() {
        val command = ShowNfcNotEnabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNfcNotEnabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNfcNotEnabledCommand : ViewCommand<NfcTestView>("showNfcNotEnabled", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showNfcNotEnabled()
        }
    }

    /**
     * notSupport replaces any queued enabled or not-enabled state, so a reattached view sees only
     * the unsupported message.
     */
    override fun notSupport() {
        val command = NotSupportCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notSupport()
        }

        viewCommands.afterApply(command)
    }

    inner class NotSupportCommand : ViewCommand<NfcTestView>("notSupport", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.notSupport()
        }
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand : ViewCommand<NfcTestView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showTestSuccess()
        }
    }

    /**
     * showDiagnosticInterrupt, showTestFail and showError come from BaseTestView and use the same
     * single-state replay as the NFC-specific calls.
     */
    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDiagnosticInterruptCommand : ViewCommand<NfcTestView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showDiagnosticInterrupt()
        }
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

    inner class ShowTestFailCommand : ViewCommand<NfcTestView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showTestFail()
        }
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
     * Like every command here, it is built fresh on each call, carries no arguments and holds no
     * shared state.
     */
    inner class ShowErrorCommand : ViewCommand<NfcTestView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: NfcTestView) {
            view.showError()
        }
    }
}

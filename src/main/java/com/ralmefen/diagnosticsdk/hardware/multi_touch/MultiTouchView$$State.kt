/*
 * Stands between MultiTouchPresenter and its views so that a view attaching later still gets the
 * latest screen. Each method wraps its call in a command and passes it to
 * viewCommands.beforeApply, where the strategy records it. It then forwards the call to every
 * attached view and finishes with afterApply. All five commands use SingleStateStrategy, so a new
 * command replaces the stored one, and a reattached view replays only that last screen.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `MultiTouchView$$State` : MvpViewState<MultiTouchView>(), MultiTouchView {
    /**
     * Replays showTest on a view that attaches after the command was recorded.
     */
    inner class ShowTestCommand : ViewCommand<MultiTouchView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: MultiTouchView) {
            view.showTest()
        }
    }

    override fun showTest() {
        val command = ShowTestCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the method stops once the command is recorded, and afterApply is
        // skipped. The stored command runs when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showTest()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand : ViewCommand<MultiTouchView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: MultiTouchView) {
            view.showTestSuccess()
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

    /**
     * MultiTouchView declares only showTest, so this command and the ones around it serve methods
     * inherited from BaseTestView.
     */
    inner class ShowDiagnosticInterruptCommand : ViewCommand<MultiTouchView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: MultiTouchView) {
            view.showDiagnosticInterrupt()
        }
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

    inner class ShowTestFailCommand : ViewCommand<MultiTouchView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: MultiTouchView) {
            view.showTestFail()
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

    inner class ShowErrorCommand : ViewCommand<MultiTouchView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: MultiTouchView) {
            view.showError()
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
}

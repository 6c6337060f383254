/*
 * Sits between the presenter and any attached PowerButtonView, recording each call as a command so
 * it can be replayed. Every method wraps its call in a command and hands it to
 * viewCommands.beforeApply. It then forwards the call to all attached views and finally calls
 * afterApply. With no view attached, the method returns right after beforeApply, so the command
 * stays in viewCommands for a view that attaches later.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `PowerButtonView$$State` : MvpViewState<PowerButtonView>(), PowerButtonView {

    override fun showView() {
        val commandShowView = ShowViewCommand()
        viewCommands.beforeApply(commandShowView)
        // The early return also skips afterApply, so afterApply runs only when views received the
        // call.
        if (hasNotView()) return
        for (view in views) {
            view.showView()
        }
        viewCommands.afterApply(commandShowView)
    }

    override fun showTestSuccess() {
        val commandShowTestSuccess = ShowTestSuccessCommand()
        viewCommands.beforeApply(commandShowTestSuccess)
        if (hasNotView()) return
        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(commandShowTestSuccess)
    }

    override fun showDiagnosticInterrupt() {
        val commandShowDiagnosticInterrupt= ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(commandShowDiagnosticInterrupt)
        if (hasNotView()) return
        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(commandShowDiagnosticInterrupt)
    }

    override fun showTestFail() {
        val commandTestFail = ShowTestFailCommand()
        viewCommands.beforeApply(commandTestFail)
        if (hasNotView()) return
        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(commandTestFail)
    }

    override fun showError() {
        val commandShowError = ShowErrorCommand()
        viewCommands.beforeApply(commandShowError)
        if (hasNotView()) return
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(commandShowError)
    }

    /**
     * Every command is tagged with its method name and SingleStateStrategy. Under that strategy, a
     * new command replaces all commands queued before it, so a view that attaches later gets only
     * the latest screen.
     */
    inner class ShowViewCommand : ViewCommand<PowerButtonView>("showView", SingleStateStrategy::class.java) {
        override fun apply(view: PowerButtonView) {
            view.showView()
        }
    }

    inner class ShowTestSuccessCommand : ViewCommand<PowerButtonView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: PowerButtonView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand : ViewCommand<PowerButtonView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: PowerButtonView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand : ViewCommand<PowerButtonView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: PowerButtonView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand : ViewCommand<PowerButtonView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: PowerButtonView) {
            view.showError()
        }
    }
}

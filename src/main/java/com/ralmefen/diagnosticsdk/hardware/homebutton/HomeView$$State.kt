/*
 * Stands between the presenter and any attached HomeView. Each call is wrapped in a command,
 * recorded in viewCommands and then forwarded to every attached view. Under SingleStateStrategy,
 * recording a command drops the earlier ones, so a view that attaches later replays only the
 * latest screen. With no view attached, the call returns after recording, and the command is
 * applied on the next attach.
 */
package com.ralmefen.diagnosticsdk.hardware.homebutton

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    /**
     * Each command class wraps one HomeView call so that apply can replay it later. Its name
     * string identifies it in the stored queue.
     */
    inner class ShowPressHomeCommand :
        ViewCommand<HomeView>("showPressHome", SingleStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showPressHome()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<HomeView>("showTestSuccess", SingleStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<HomeView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<HomeView>("showTestFail", SingleStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<HomeView>("showError", SingleStateStrategy::class.java) {

        override fun apply(view: HomeView) {
            view.showError()
        }
    }

    override fun showPressHome() {
        val command = ShowPressHomeCommand()
        // Recorded before the view check, so the command is kept even when no view is attached
        // yet.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPressHome()
        }
        // afterApply lets the strategy update the stored queue once the call has reached the
        // views.
        viewCommands.afterApply(command)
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

/*
 * Sits between TouchscreenPresenter and its views. Each method records its call as a command,
 * forwards the call to every attached view, and keeps the command to replay to views that attach
 * later. Every command uses SingleStateStrategy, so only the latest call is kept for replay.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `TouchscreenView$$State` : MvpViewState<TouchscreenView>(),
    TouchscreenView {
    override fun showTest() {
        val command: ViewCommand<TouchscreenView> =
            ShowTestCommand()
        // Recorded before the view check, so the command is stored even when no view is attached
        // and replays when one attaches.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so that hook runs only after the call has reached
        // the attached views.
        if (hasNotView()) return
        for (view in views) {
            view.showTest()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command: ViewCommand<TouchscreenView> =
            ShowTestSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<TouchscreenView> =
            ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<TouchscreenView> =
            ShowTestFailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<TouchscreenView> =
            ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The name string identifies the command, and apply repeats the call on a view that is being
     * restored.
     */
    inner class ShowTestCommand :
        ViewCommand<TouchscreenView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: TouchscreenView) {
            view.showTest()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<TouchscreenView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: TouchscreenView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<TouchscreenView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: TouchscreenView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<TouchscreenView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: TouchscreenView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<TouchscreenView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: TouchscreenView) {
            view.showError()
        }
    }

}

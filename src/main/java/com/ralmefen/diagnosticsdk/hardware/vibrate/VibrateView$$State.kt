/*
 * Records each VibrateView call as a command and passes it on to the attached views, so a view
 * that attaches later has the latest screen replayed. Every override follows the same order: build
 * the command, hand it to viewCommands.beforeApply, stop if no view is attached, call the method
 * on each attached view, then call afterApply. All commands use SingleStateStrategy, so a new
 * command drops the earlier ones and only the last screen is replayed.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `VibrateView$$State` : MvpViewState<VibrateView>(), VibrateView {

    override fun prepareState() {
        val command = PrepareStateCommand()
        // The command is recorded before the view check, so it is kept even when there is no view
        // to show it.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and the recorded command is applied once a
        // view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.prepareState() }

        viewCommands.afterApply(command)
    }

    inner class PrepareStateCommand :
        ViewCommand<VibrateView>("prepareState", SingleStateStrategy::class.java) {
        /**
         * Used on replay to call the same method on a view that has just attached.
         */
        override fun apply(view: VibrateView) {
            view.prepareState()
        }
    }

    override fun showTest() {
        val command = ShowTestCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showTest() }

        viewCommands.afterApply(command)
    }

    inner class ShowTestCommand :
        ViewCommand<VibrateView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showTest()
        }
    }

    override fun showDescriptionLayout() {
        val command = ShowDescriptionLayoutCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showDescriptionLayout() }

        viewCommands.afterApply(command)
    }

    inner class ShowDescriptionLayoutCommand :
        ViewCommand<VibrateView>("showDescriptionLayout", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showDescriptionLayout()
        }
    }

    /**
     * showTestSuccess, showDiagnosticInterrupt, showTestFail and showError come from BaseTestView
     * and are recorded the same way, each one replacing the screen before it.
     */
    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showTestSuccess() }

        viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<VibrateView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showTestSuccess()
        }
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showDiagnosticInterrupt() }

        viewCommands.afterApply(command)
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<VibrateView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showDiagnosticInterrupt()
        }
    }

    /**
     * For example, after showTest and then showTestFail, a view that attaches again receives only
     * showTestFail.
     */
    override fun showTestFail() {
        val command = ShowTestFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showTestFail() }

        viewCommands.afterApply(command)
    }

    inner class ShowTestFailCommand :
        ViewCommand<VibrateView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showTestFail()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { it.showError() }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<VibrateView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: VibrateView) {
            view.showError()
        }
    }
}

/*
 * Stands between MicrophonePresenter and its views. Each method wraps the call in a command and
 * gives it to viewCommands first. It returns early when no view is attached; otherwise it calls
 * every attached view and then afterApply. Every command uses SingleStateStrategy, so in Moxy a
 * new command clears the stored queue, and a view that attaches later gets only the latest one.
 */
package com.ralmefen.diagnosticsdk.hardware.microphone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Moxy view state for MicrophoneView; each call is recorded before delivery so a later-attached view
 * receives it.
 */
class `MicrophoneView$$State` : MvpViewState<MicrophoneView>(), MicrophoneView {
    override fun showTest() {
        val command: ViewCommand<MicrophoneView> = ShowTestCommand()

        viewCommands.beforeApply(command)
        // With no view attached, the command stays stored only and afterApply is skipped; the view
        // receives it when it attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showTest()
        }
        // afterApply lets the strategy act after delivery. SingleStateStrategy leaves the stored
        // command in place.
        viewCommands.afterApply(command)
    }

    override fun showHeadsetConnected() {
        val command: ViewCommand<MicrophoneView> = ShowHeadsetConnectedCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showHeadsetConnected()
        }
        viewCommands.afterApply(command)
    }

    override fun showForbiddenAccess() {
        val command: ViewCommand<MicrophoneView> = ShowForbiddenAccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showForbiddenAccess()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This method and the three after it implement members that MicrophoneView inherits rather
     * than declares.
     */
    override fun showTestSuccess() {
        val command: ViewCommand<MicrophoneView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<MicrophoneView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<MicrophoneView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<MicrophoneView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class only replays one view method on a view. The string is its tag, and the
     * strategy class decides how the queue keeps it.
     */
    inner class ShowTestCommand :
        ViewCommand<MicrophoneView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showTest()
        }
    }

    inner class ShowHeadsetConnectedCommand :
        ViewCommand<MicrophoneView>("showHeadsetConnected", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showHeadsetConnected()
        }
    }

    inner class ShowForbiddenAccessCommand :
        ViewCommand<MicrophoneView>("showForbiddenAccess", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showForbiddenAccess()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<MicrophoneView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<MicrophoneView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<MicrophoneView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<MicrophoneView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: MicrophoneView) {
            view.showError()
        }
    }
}

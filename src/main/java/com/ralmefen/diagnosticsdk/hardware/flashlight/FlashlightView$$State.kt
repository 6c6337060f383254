/*
 * Stands between a presenter and its flashlight test screens: each interface call becomes a
 * command object that Moxy's command queue records, then is sent to every attached view. Because
 * every command uses the single-state strategy, recording one drops those queued before it, so a
 * view that attaches later is replayed only the latest call. The nested command classes carry the
 * method name for the queue and repeat the call when replayed.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `FlashlightView$$State` : MvpViewState<FlashlightView>(), FlashlightView {
    override fun startTest() {
        val command: ViewCommand<FlashlightView> = StartTestCommand()

        // Recording happens first, so the call is kept for replay even when no view is attached
        // now.
        viewCommands.beforeApply(command)
        // With no views the method stops here and skips afterApply; the recorded command waits in
        // the queue until a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.startTest()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command: ViewCommand<FlashlightView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<FlashlightView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<FlashlightView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<FlashlightView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string names the command within the queue, the strategy class decides how recording it
     * changes the queue, and apply is what runs on replay.
     */
    inner class StartTestCommand :
        ViewCommand<FlashlightView>("startTest", SingleStateStrategy::class.java) {
        override fun apply(view: FlashlightView) {
            view.startTest()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<FlashlightView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: FlashlightView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<FlashlightView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: FlashlightView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<FlashlightView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: FlashlightView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<FlashlightView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: FlashlightView) {
            view.showError()
        }
    }
}

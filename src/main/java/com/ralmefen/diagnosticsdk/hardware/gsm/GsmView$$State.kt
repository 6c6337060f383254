/*
 * Queues GsmPresenter's calls to the GSM screen and forwards them to every attached view, using
 * Moxy's view state. Each method builds a command, records it, then delivers it only when at least
 * one view is attached. All commands here use the single-state strategy, so the queue keeps just
 * the newest one and a recreated fragment is shown only the last screen, such as the no-SIM
 * screen, not the sequence that led to it.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `GsmView$$State` : MvpViewState<GsmView>(), GsmView {
    override fun showGsmView() {
        val command: ViewCommand<GsmView> = ShowGsmViewCommand()

        // The command is recorded before the view check, so it survives a moment with no attached
        // view.
        viewCommands.beforeApply(command)
        // Returning here leaves afterApply uncalled; the queued command is applied when a view
        // next attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showGsmView()
        }
        viewCommands.afterApply(command)
    }

    override fun showNoSim() {
        val command: ViewCommand<GsmView> = ShowNoSimCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNoSim()
        }
        viewCommands.afterApply(command)
    }

    override fun showEsimInfo(info: String?, id: String?) {
        // The arguments are stored in the command, so a replay passes the same info and id, nulls
        // included.
        val command: ViewCommand<GsmView> = ShowEsimInfoCommand(info, id)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEsimInfo(info, id)
        }
        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command: ViewCommand<GsmView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<GsmView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A fail call replaces any queued success or GSM layout command, as the strategy keeps only
     * one.
     */
    override fun showTestFail() {
        val command: ViewCommand<GsmView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<GsmView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command below pairs the method name used by the queue with the strategy class, and
     * apply repeats the call on a replayed view.
     */
    inner class ShowGsmViewCommand :
        ViewCommand<GsmView>("showGsmView", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showGsmView()
        }
    }

    inner class ShowNoSimCommand :
        ViewCommand<GsmView>("showNoSim", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showNoSim()
        }
    }

    /**
     * Holding info and id as fields is what lets this command be replayed later with its values.
     */
    inner class ShowEsimInfoCommand(val info: String?, val id: String?) :
        ViewCommand<GsmView>("showEsimInfo", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showEsimInfo(info, id)
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<GsmView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<GsmView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<GsmView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<GsmView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: GsmView) {
            view.showError()
        }
    }
}

/*
 * Moxy view state that sits between MissingTestsPresenter and its views. Each method builds a
 * command and hands it to viewCommands.beforeApply, which records it in the queue according to the
 * command's strategy. If no view is attached, it returns early, and the recorded command is
 * replayed when a view attaches. Otherwise it calls every attached view and then afterApply.
 * showStartTest uses AddToEndSingleStrategy, which keeps only its latest copy at the end of the
 * queue. The other four commands use SingleStateStrategy, which clears the queue and keeps just
 * that command. Replay goes through each command's apply.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `MissingTestsView$$State` : MvpViewState<MissingTestsView>(), MissingTestsView {
    override fun showStartTest() {
        val command = ShowStartTestCommand()
        viewCommands.beforeApply(command)
        // The command stays queued even when no view is attached; only the direct calls and
        // afterApply are skipped.
        if (hasNotView()) return
        for (view in views) {
            view.showStartTest()
        }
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

    /**
     * A repeated showStartTest replaces its earlier queued copy rather than adding a second one.
     */
    inner class ShowStartTestCommand : ViewCommand<MissingTestsView>("showStartTest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MissingTestsView) {
            view.showStartTest()
        }
    }

    /**
     * Each of these four commands wipes all earlier queued commands, including showStartTest.
     */
    inner class ShowTestSuccessCommand : ViewCommand<MissingTestsView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: MissingTestsView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand : ViewCommand<MissingTestsView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: MissingTestsView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand : ViewCommand<MissingTestsView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: MissingTestsView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand : ViewCommand<MissingTestsView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: MissingTestsView) {
            view.showError()
        }
    }
}

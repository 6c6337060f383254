/*
 * Implements RecentView as Moxy's view state. Each method wraps its call in a command, lets the
 * command buffer record it, forwards the call to every attached view, then tells the buffer the
 * command was applied. Commands are recorded even when no view is attached, so the presenter can
 * call viewState at any time and a view that attaches later gets them replayed. Only
 * showPressRecentApps uses AddToEndSingleStrategy, which matches the interface annotation. The
 * other four commands use SingleStateStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.recentappsbtn

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `RecentView$$State` : MvpViewState<RecentView>(), RecentView {

    override fun showPressRecentApps() {
        val command = ShowPressRecentAppsCommand()
        // beforeApply runs before the hasNotView check, so the command is stored even when no view
        // is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPressRecentApps()
        }
        // The early return above skips this call when there is no view.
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

    inner class ShowPressRecentAppsCommand :
        ViewCommand<RecentView>("showPressRecentApps", AddToEndSingleStrategy::class.java) {
        override fun apply(viewInterface: RecentView) {
            viewInterface.showPressRecentApps()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<RecentView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: RecentView) {
            viewInterface.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<RecentView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: RecentView) {
            viewInterface.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<RecentView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: RecentView) {
            viewInterface.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<RecentView>("showError", SingleStateStrategy::class.java) {
        override fun apply(viewInterface: RecentView) {
            viewInterface.showError()
        }
    }
}

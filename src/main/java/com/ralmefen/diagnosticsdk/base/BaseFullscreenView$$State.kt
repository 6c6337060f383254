/*
 * View state that Moxy places between a presenter and its BaseFullscreenView instances. Each call
 * builds a command, records it, forwards it to every attached view, and keeps it so a view that
 * attaches later gets it replayed.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `BaseFullscreenView$$State`: MvpViewState<BaseFullscreenView>(), BaseFullscreenView {
    override fun showTestSuccess() {
        val command: ViewCommand<BaseFullscreenView> = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        // With SingleStateStrategy, beforeApply drops all stored commands and keeps only this one,
        // so returning here leaves it queued; after showTestSuccess and then
        // showDiagnosticInterrupt with no view attached, a new view receives only
        // showDiagnosticInterrupt.
        if (hasNotView()) return

        views.forEach {
            it.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand: ViewCommand<BaseFullscreenView>(
        "showTestSuccess", SingleStateStrategy::class.java
    ) {
        override fun apply(view: BaseFullscreenView) {
            view.showTestSuccess()
        }

    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<BaseFullscreenView> = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDiagnosticInterruptCommand: ViewCommand<BaseFullscreenView>(
        "showDiagnosticInterrupt", SingleStateStrategy::class.java
    ) {
        override fun apply(view: BaseFullscreenView) {
            view.showDiagnosticInterrupt()
        }

    }
}

/*
 * Buffers calls to BuyOrderView so Moxy can replay them to views that attach later. Each method
 * wraps the call in a command, registers it with beforeApply, forwards it to every attached view,
 * then calls afterApply. AddToEndSingleStrategy keeps only the latest progress-bar command in the
 * queue. SingleStateStrategy clears the queue and keeps just that command. showTestSuccess and
 * showDiagnosticInterrupt reach BuyOrderView through BaseFullscreenView.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

// Moxy locates this class by its generated name.
open class `BuyOrderView$$State` : MvpViewState<BuyOrderView>(), BuyOrderView {
    override fun setVisibleProressBar(visibility: Boolean) {
        val command = SetVisibleProressBarCommand(visibility)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, and the queued command is replayed when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setVisibleProressBar(visibility)
        }
        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    open inner class SetVisibleProressBarCommand(@JvmField val visibility: Boolean) :
        ViewCommand<BuyOrderView>("setVisibleProressBar", AddToEndSingleStrategy::class.java) {

        /**
         * Runs when the queued command is replayed to a newly attached view.
         */
        override fun apply(view: BuyOrderView) {
            view.setVisibleProressBar(visibility)
        }
    }

    open inner class ShowTestSuccessCommand :
        ViewCommand<BuyOrderView>("showTestSuccess", SingleStateStrategy::class.java) {

        override fun apply(view: BuyOrderView) {
            view.showTestSuccess()
        }
    }

    open inner class ShowDiagnosticInterruptCommand :
        ViewCommand<BuyOrderView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {

        override fun apply(view: BuyOrderView) {
            view.showDiagnosticInterrupt()
        }
    }
}

/*
 * Implements ChargeTestView as the presenter's viewState and forwards each call to the attached
 * views. Every method wraps its call in a command and hands it to viewCommands.beforeApply. If any
 * views are attached, it then invokes the same method on each of them and finishes with
 * afterApply. A call made while no view is attached still lands in the command queue, which Moxy
 * replays to the next view that attaches. Each command's strategy class decides what that queue
 * keeps. AddToEndSingleStrategy drops an earlier command of the same kind and appends this one,
 * while SingleStateStrategy clears the queue and keeps only this command.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import java.util.function.Consumer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `ChargeTestView$$State` : MvpViewState<ChargeTestView>(), ChargeTestView {
    override fun showPluginCharger() {
        val command = ShowPluginChargerCommand()
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, and the command stays queued by beforeApply for replay.
        if (this.hasNotView()) {
            return
        }
        this.views.forEach(Consumer { t: ChargeTestView -> t.showPluginCharger() })
        this.viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, the sequence plugin, insert, plugin leaves the queue as insert
     * then plugin. A reattached view therefore ends on the plugin step.
     */
    inner class ShowPluginChargerCommand :
        ViewCommand<ChargeTestView>(
            "showPluginCharger",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called when a queued command is replayed to a view that attaches later.
         */
        override fun apply(view: ChargeTestView) {
            view.showPluginCharger()
        }
    }

    override fun showInsertCharge() {
        val command = ShowInsertChargeCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach(Consumer { t: ChargeTestView -> t.showInsertCharge() })
        this.viewCommands.afterApply(command)
    }

    inner class ShowInsertChargeCommand :
        ViewCommand<ChargeTestView>("showInsertCharge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChargeTestView) {
            view.showInsertCharge()
        }
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        this.views.forEach(Consumer { t: ChargeTestView? -> t!!.showTestSuccess() })

        this.viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<ChargeTestView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: ChargeTestView) {
            view.showTestSuccess()
        }
    }

    /**
     * Declared by BaseTestView. It is queued with SingleStateStrategy like the other outcome
     * screens.
     */
    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach(Consumer { t: ChargeTestView -> t.showDiagnosticInterrupt() })
        this.viewCommands.afterApply(command)
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<ChargeTestView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: ChargeTestView) {
            view.showDiagnosticInterrupt()
        }
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach(Consumer { t: ChargeTestView -> t.showTestFail() })
        this.viewCommands.afterApply(command)
    }

    /**
     * A failure also clears the queued step commands, so a reattached view shows only the fail
     * screen.
     */
    inner class ShowTestFailCommand :
        ViewCommand<ChargeTestView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: ChargeTestView) {
            view.showTestFail()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }
        this.views.forEach(Consumer { t: ChargeTestView? -> t!!.showError() })
        this.viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand :
        ViewCommand<ChargeTestView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: ChargeTestView) {
            view.showError()
        }
    }
}

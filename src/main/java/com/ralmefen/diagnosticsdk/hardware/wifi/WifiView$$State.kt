/*
 * Records each WifiView call as a command and forwards it to every attached view, so a view that
 * attaches later can be put on the same screen. Each public method builds its command, hands it to
 * viewCommands before touching any view, returns early when no view is attached, then calls the
 * same method on each attached view and notifies viewCommands afterwards. Every command uses
 * SingleStateStrategy, so only the most recent call is kept for replay.
 */
package com.ralmefen.diagnosticsdk.hardware.wifi

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

// Moxy resolves the view state by the "$$State" suffix of the view's name
class `WifiView$$State` : MvpViewState<WifiView>(), WifiView {

    /**
     * Replayed through apply when a view attaches; the name string and strategy class passed to
     * ViewCommand identify it in the command queue.
     */
    inner class ShowWifiNotEnabledCommand : ViewCommand<WifiView>(
        "showWifiNotEnabled",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showWifiNotEnabled()
        }
    }

    override fun showWifiNotEnabled() {
        val command = ShowWifiNotEnabledCommand()

        // Must come before the view check: with SingleStateStrategy this clears earlier commands
        // and stores this one, so the state is saved even when nothing is attached.
        viewCommands.beforeApply(command)

        // With no attached view the call is only recorded; afterApply is skipped and the stored
        // command is applied once a view attaches.
        if (hasNotView()) {
            return
        }
        // Attached views are called directly; the stored command is replayed only to views that
        // attach later.
        for (view: WifiView in views) {
            view.showWifiNotEnabled()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowScanningCommand : ViewCommand<WifiView>(
        "showScanning",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showScanning()
        }
    }

    /**
     * For example, showWifiNotEnabled followed by showScanning leaves only ShowScanningCommand
     * queued, so a view attaching afterwards sees the scanning screen.
     */
    override fun showScanning() {
        val command = ShowScanningCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showScanning()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowEmptyWifiListErrorCommand : ViewCommand<WifiView>(
        "showEmptyWifiListError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showEmptyWifiListError()
        }
    }

    override fun showEmptyWifiListError() {
        val command = ShowEmptyWifiListErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showEmptyWifiListError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTestSuccessCommand : ViewCommand<WifiView>(
        "showTestSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showTestSuccess()
        }
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showTestSuccess()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDiagnosticInterruptCommand: ViewCommand<WifiView>(
        "showDiagnosticInterrupt",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showDiagnosticInterrupt()
        }
    }

    /**
     * Interrupt, fail and error follow the same order; whichever of them is called last replaces
     * any earlier command in the queue.
     */
    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showDiagnosticInterrupt()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTestFailCommand : ViewCommand<WifiView>(
        "showTestFail",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showTestFail()
        }
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showTestFail()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand : ViewCommand<WifiView>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: WifiView) {
            view.showError()
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view: WifiView in views) {
            view.showError()
        }

        // Runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }
}

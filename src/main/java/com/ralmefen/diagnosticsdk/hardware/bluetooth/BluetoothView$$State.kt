/*
 * Moxy view-state proxy for BluetoothView. The presenter calls these methods. Each call builds a
 * command object and hands it to viewCommands.beforeApply, which stores or drops it according to
 * its strategy. If no view is attached, the method returns, and the stored command is replayed
 * when a view attaches. Otherwise every attached view receives the call, then afterApply runs. All
 * commands here use SingleStateStrategy, which clears the queue and keeps only the newest command.
 * A reattached view therefore sees just the latest screen, such as success replacing scanning.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `BluetoothView$$State` : MvpViewState<BluetoothView>(), BluetoothView {

    override fun showBluetoothNotEnabled() {
        val command = ShowBluetoothNotEnabledCommand()
        // The command must be recorded before the early return, so a detached view can still get
        // it on reattach.
        viewCommands.beforeApply(command)
        // With no attached view, afterApply is skipped and the command stays queued for replay.
        if (hasNotView()) return
        for (view in views) {
            view.showBluetoothNotEnabled()
        }
        viewCommands.afterApply(command)
    }

    override fun showScanning() {
        val command = ShowScanningCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view is called directly here. Replay through apply only happens on
        // attach.
        for (view in views) {
            view.showScanning()
        }
        viewCommands.afterApply(command)
    }

    override fun showBluetoothAccessDenied() {
        val command = ShowBluetoothAccessDeniedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBluetoothAccessDenied()
        }
        viewCommands.afterApply(command)
    }

    override fun showScanningFailed() {
        val command = ShowScanningFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showScanningFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFailed() {
        val command = ShowTestFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showTestFailed()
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

    /**
     * This and the following three methods are not declared in BluetoothView, so they come from
     * BaseTestView.
     */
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
     * The string is the command's tag, and apply re-invokes the matching view method when the
     * state is restored. The other command classes follow the same pattern.
     */
    inner class ShowBluetoothNotEnabledCommand : ViewCommand<BluetoothView>("showBluetoothNotEnabled", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showBluetoothNotEnabled()
        }
    }

    inner class ShowScanningCommand : ViewCommand<BluetoothView>("showScanning", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showScanning()
        }
    }

    inner class ShowBluetoothAccessDeniedCommand : ViewCommand<BluetoothView>("showBluetoothAccessDenied", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showBluetoothAccessDenied()
        }
    }

    inner class ShowScanningFailedCommand : ViewCommand<BluetoothView>("showScanningFailed", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showScanningFailed()
        }
    }

    inner class ShowTestFailedCommand : ViewCommand<BluetoothView>("showTestFailed", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showTestFailed()
        }
    }

    inner class ShowTestSuccessCommand : ViewCommand<BluetoothView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand : ViewCommand<BluetoothView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand : ViewCommand<BluetoothView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showTestFail()
        }
    }

    inner class ShowErrorCommand : ViewCommand<BluetoothView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: BluetoothView) {
            return view.showError()
        }
    }
}

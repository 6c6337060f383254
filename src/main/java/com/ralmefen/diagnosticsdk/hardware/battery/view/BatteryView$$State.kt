/*
 * Sits between the battery presenter and any attached BatteryView. Each call becomes a command
 * object, which is first stored in viewCommands and then forwarded to every attached view. Every
 * command uses SingleStateStrategy, so storing a new one drops all earlier ones, and a view that
 * attaches later is replayed just the latest battery screen. When no view is attached, the call is
 * only stored.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Moxy view state for BatteryView; each call is recorded before delivery so a later-attached view
 * receives it.
 */
class `BatteryView$$State` : MvpViewState<BatteryView>(), BatteryView {
    /**
     * beforeApply runs before the view check so the command is kept even with no view attached.
     * afterApply is skipped on that early return.
     */
    override fun showCharge() {
        val command: ViewCommand<BatteryView> = ShowChargeCommand()

        viewCommands.beforeApply(command)
        // With no view attached, the stored command waits for the next attach.
        if (hasNotView()) return

        // views may hold more than one attached view, and each one gets the same call.
        for (view in views) {
            view.showCharge()
        }
        viewCommands.afterApply(command)
    }

    override fun showPowerSaveModeError() {
        val command: ViewCommand<BatteryView> = ShowPowerSaveModeErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPowerSaveModeError()
        }
        viewCommands.afterApply(command)
    }

    override fun showLowBattery() {
        val command: ViewCommand<BatteryView> = ShowLowBatteryCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLowBattery()
        }
        viewCommands.afterApply(command)
    }

    /**
     * timeLeft is captured in the command, so a replay passes the value from this call rather than
     * a newer one.
     */
    override fun testNotCompleted(timeLeft: Int) {
        val command: ViewCommand<BatteryView> = TestNotCompletedCommand(timeLeft)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.testNotCompleted(timeLeft)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each tick replaces the previously stored command, so a view that reattaches sees only the
     * newest tick.
     */
    override fun showTestAndSkip(tick: Int) {
        val command: ViewCommand<BatteryView> = ShowTestAndSkipCommand(tick)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestAndSkip(tick)
        }
        viewCommands.afterApply(command)
    }

    override fun showDescription() {
        val command: ViewCommand<BatteryView> = ShowDescriptionCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDescription()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This method and the three after it come from BaseTestView, not from BatteryView, and follow
     * the same single-state rule.
     */
    override fun showTestSuccess() {
        val command: ViewCommand<BatteryView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<BatteryView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<BatteryView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A stored showError is replayed on reattach, so the error screen comes back without the
     * presenter calling it again.
     */
    override fun showError() {
        val command: ViewCommand<BatteryView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag. Under SingleStateStrategy the tag doesn't decide what is
     * kept, since each new command clears all the others.
     */
    inner class ShowChargeCommand :
        ViewCommand<BatteryView>("showCharge", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showCharge()
        }
    }

    inner class ShowPowerSaveModeErrorCommand :
        ViewCommand<BatteryView>("showPowerSaveModeError", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showPowerSaveModeError()
        }
    }

    inner class ShowLowBatteryCommand :
        ViewCommand<BatteryView>("showLowBattery", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showLowBattery()
        }
    }

    /**
     * Keeps the argument, so a replay passes the value given when the call was made.
     */
    inner class TestNotCompletedCommand(val timeLeft: Int) :
        ViewCommand<BatteryView>("testNotCompleted", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.testNotCompleted(timeLeft)
        }
    }

    inner class ShowTestAndSkipCommand(val tick: Int) :
        ViewCommand<BatteryView>("showTestAndSkip", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showTestAndSkip(tick)
        }
    }

    inner class ShowDescriptionCommand :
        ViewCommand<BatteryView>("showDescription", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showDescription()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<BatteryView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<BatteryView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<BatteryView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showTestFail()
        }
    }

    /**
     * Like the other commands, apply only forwards to the view; storing and replaying are left to
     * the enclosing state.
     */
    inner class ShowErrorCommand :
        ViewCommand<BatteryView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: BatteryView) {
            view.showError()
        }
    }
}

package com.ralmefen.diagnosticsdk.hardware.sound

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Moxy view state for SoundView; each call is recorded before delivery so a later-attached view
 * receives it.
 */
class `SoundView$$State` : MvpViewState<SoundView>(), SoundView {
    override fun showDescription() {
        // A new command per call; beforeApply lets the strategy clear or replace stored commands
        // before this one is kept.
        val command: ViewCommand<SoundView> = ShowDescriptionCommand()

        viewCommands.beforeApply(command)
        // With no view attached the command stays stored only and is applied on the next attach.
        if (hasNotView()) return

        // Every attached view receives the call, not just the newest.
        for (view in views) {
            view.showDescription()
        }
        // Reached only when a view was present, so strategies that drop a command after delivery
        // keep it for the next attach.
        viewCommands.afterApply(command)
    }

    override fun showPrepareTimer() {
        val command: ViewCommand<SoundView> = ShowPrepareTimerCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPrepareTimer()
        }
        viewCommands.afterApply(command)
    }

    override fun updatePrepareTimer(tick: String) {
        // The tick is held in the command so a replay shows this call's value, not a later one.
        val command: ViewCommand<SoundView> = UpdatePrepareTimerCommand(tick)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updatePrepareTimer(tick)
        }
        viewCommands.afterApply(command)
    }

    override fun showTest() {
        val command: ViewCommand<SoundView> = ShowTestCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTest()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFailed() {
        val command: ViewCommand<SoundView> = ShowTestFailedCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun showHeadsetConnected() {
        val command: ViewCommand<SoundView> = ShowHeadsetConnectedCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showHeadsetConnected()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the three below come from BaseTestView and, like the screens above, use
     * SingleStateStrategy.
     */
    override fun showTestSuccess() {
        val command: ViewCommand<SoundView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<SoundView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<SoundView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<SoundView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy: storing this screen drops every earlier command, countdown ticks
     * included.
     */
    inner class ShowDescriptionCommand :
        ViewCommand<SoundView>("showDescription", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showDescription()
        }
    }

    inner class ShowPrepareTimerCommand :
        ViewCommand<SoundView>("showPrepareTimer", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showPrepareTimer()
        }
    }

    /**
     * AddToEndSingleStrategy: a newer tick replaces the stored one, so a replay shows only the
     * latest value on top of the current screen.
     */
    inner class UpdatePrepareTimerCommand(val tick: String) :
        ViewCommand<SoundView>("updatePrepareTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.updatePrepareTimer(tick)
        }
    }

    inner class ShowTestCommand :
        ViewCommand<SoundView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showTest()
        }
    }

    inner class ShowTestFailedCommand :
        ViewCommand<SoundView>("showTestFailed", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showTestFailed()
        }
    }

    inner class ShowHeadsetConnectedCommand :
        ViewCommand<SoundView>("showHeadsetConnected", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showHeadsetConnected()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<SoundView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<SoundView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<SoundView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<SoundView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: SoundView) {
            view.showError()
        }
    }
}

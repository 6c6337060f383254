package com.ralmefen.diagnosticsdk.hardware.speaker_microphone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Moxy view state for SpeakerMicrophoneView; each call is recorded before delivery so a later-attached view
 * receives it.
 */
class `SpeakerMicrophoneView$$State` : MvpViewState<SpeakerMicrophoneView>(), SpeakerMicrophoneView {
    override fun showDescriptionLayout() {
        // beforeApply stores the command under its strategy first; a screen command clears all
        // earlier ones.
        val command: ViewCommand<SpeakerMicrophoneView> = ShowDescriptionLayoutCommand()

        viewCommands.beforeApply(command)
        // With no view attached the command is only stored and is delivered on the next attach.
        if (hasNotView()) return

        // Every attached view receives the call, not just the newest.
        for (view in views) {
            view.showDescriptionLayout()
        }
        // Reached only when a view was present, so strategies that drop a command after delivery
        // keep it for the next attach.
        viewCommands.afterApply(command)
    }

    override fun showTest() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowTestCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTest()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFailed() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowTestFailedCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFailed()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFailedSecondAttempt() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowTestFailedSecondAttemptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFailedSecondAttempt()
        }
        viewCommands.afterApply(command)
    }

    override fun showForbiddenAccess() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowForbiddenAccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showForbiddenAccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showHeadsetConnected() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowHeadsetConnectedCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showHeadsetConnected()
        }
        viewCommands.afterApply(command)
    }

    override fun updatePreTestTimer(tick: String) {
        // The tick is held in the command so a replay shows this call's value, not a later one.
        val command: ViewCommand<SpeakerMicrophoneView> = UpdatePreTestTimerCommand(tick)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updatePreTestTimer(tick)
        }
        viewCommands.afterApply(command)
    }

    override fun hidePreTestTimer() {
        // The hide is stored as well, so a view attaching after the countdown ends gets the timer
        // hidden, not the last tick.
        val command: ViewCommand<SpeakerMicrophoneView> = HidePreTestTimerCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hidePreTestTimer()
        }
        viewCommands.afterApply(command)
    }

    override fun updateTestTimer(time: String) {
        // The time text is held in the command so a replay shows this call's value.
        val command: ViewCommand<SpeakerMicrophoneView> = UpdateTestTimerCommand(time)

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateTestTimer(time)
        }
        viewCommands.afterApply(command)
    }

    override fun hideTestTimer() {
        val command: ViewCommand<SpeakerMicrophoneView> = HideTestTimerCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideTestTimer()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the three below come from BaseTestView and, like the other screens, use
     * SingleStateStrategy.
     */
    override fun showTestSuccess() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowTestSuccessCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowDiagnosticInterruptCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowTestFailCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command: ViewCommand<SpeakerMicrophoneView> = ShowErrorCommand()

        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SingleStateStrategy: storing this screen drops every earlier command, timer updates and
     * hides included.
     */
    inner class ShowDescriptionLayoutCommand :
        ViewCommand<SpeakerMicrophoneView>("showDescriptionLayout", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showDescriptionLayout()
        }
    }

    inner class ShowTestCommand :
        ViewCommand<SpeakerMicrophoneView>("showTest", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showTest()
        }
    }

    inner class ShowTestFailedCommand :
        ViewCommand<SpeakerMicrophoneView>("showTestFailed", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showTestFailed()
        }
    }

    inner class ShowTestFailedSecondAttemptCommand :
        ViewCommand<SpeakerMicrophoneView>("showTestFailedSecondAttempt", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showTestFailedSecondAttempt()
        }
    }

    inner class ShowForbiddenAccessCommand :
        ViewCommand<SpeakerMicrophoneView>("showForbiddenAccess", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showForbiddenAccess()
        }
    }

    inner class ShowHeadsetConnectedCommand :
        ViewCommand<SpeakerMicrophoneView>("showHeadsetConnected", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showHeadsetConnected()
        }
    }

    /**
     * AddToEndSingleStrategy: a newer tick replaces the stored one, so a replay shows only the
     * latest value on top of the current screen.
     */
    inner class UpdatePreTestTimerCommand(val tick: String) :
        ViewCommand<SpeakerMicrophoneView>("updatePreTestTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.updatePreTestTimer(tick)
        }
    }

    /**
     * A separate command from the tick, so both stay stored and a replay shows the tick and then
     * hides it.
     */
    inner class HidePreTestTimerCommand :
        ViewCommand<SpeakerMicrophoneView>("hidePreTestTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.hidePreTestTimer()
        }
    }

    /**
     * Same rule as the countdown: only the newest test time is kept for replay.
     */
    inner class UpdateTestTimerCommand(val time: String) :
        ViewCommand<SpeakerMicrophoneView>("updateTestTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.updateTestTimer(time)
        }
    }

    /**
     * Stored beside the time update, so a replay ends with the test timer hidden when this came
     * last.
     */
    inner class HideTestTimerCommand :
        ViewCommand<SpeakerMicrophoneView>("hideTestTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.hideTestTimer()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<SpeakerMicrophoneView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<SpeakerMicrophoneView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<SpeakerMicrophoneView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<SpeakerMicrophoneView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: SpeakerMicrophoneView) {
            view.showError()
        }
    }
}

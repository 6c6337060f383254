/*
 * Implements AccelView by turning each call into a Moxy command and passing it to every attached
 * view. Each method first hands its command to viewCommands.beforeApply, so the queue records it
 * under the command's strategy. It then returns early if no view is attached, which leaves the
 * command queued for replay when a view attaches. Start and progress commands use
 * AddToEndSingleStrategy, so only the latest of each tag is kept. Success, interrupt, fail and
 * error use SingleStateStrategy, which leaves that command alone in the queue.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

internal open class `AccelView$$State` : MvpViewState<AccelView>(), AccelView {

    override fun showStartState() {
        val command = ShowStartStateCommand()
        // The command is recorded before the attached-view check, so a call made while no view is
        // attached is still replayed later.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showStartState()
        // afterApply runs only after the command has reached every attached view, so the strategy
        // adjusts the queue once the command has been applied.
        viewCommands.afterApply(command)
    }

    override fun updateGyroProgress(
        linesCount: Int,
        pitch: Float,
        roll: Float,
        successIndexes: Set<Int>
    ) {
        // The command keeps the caller's set reference rather than a copy. AccelPresenter passes
        // its live concurrent set, so a replayed command shows the set's contents at replay time.
        val command = UpdateGyroProgressCommand(
            linesCount,
            pitch,
            roll,
            successIndexes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.updateGyroProgress(
            linesCount,
            pitch,
            roll,
            successIndexes
        )
        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showTestSuccess()
        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showDiagnosticInterrupt()
        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showTestFail()
        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showError()
        viewCommands.afterApply(command)
    }

    inner class ShowStartStateCommand :
        ViewCommand<AccelView>("showStartState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AccelView) = view.showStartState()
    }

    inner class UpdateGyroProgressCommand(
        val linesCount: Int,
        val pitch: Float,
        val roll: Float,
        val successIndexes: Set<Int>,
    ) : ViewCommand<AccelView>("updateGyroProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AccelView) = view.updateGyroProgress(
            linesCount,
            pitch,
            roll,
            successIndexes
        )
    }

    /**
     * SingleStateStrategy drops all queued commands, including the last progress update, so a view
     * that attaches later sees only the success state.
     */
    inner class ShowTestSuccessCommand :
        ViewCommand<AccelView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: AccelView) = view.showTestSuccess()
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<AccelView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: AccelView) = view.showDiagnosticInterrupt()
    }

    inner class ShowTestFailCommand :
        ViewCommand<AccelView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: AccelView) = view.showTestFail()
    }

    inner class ShowErrorCommand :
        ViewCommand<AccelView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: AccelView) = view.showError()
    }
}

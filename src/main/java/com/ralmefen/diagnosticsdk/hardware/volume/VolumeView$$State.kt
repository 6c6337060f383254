/*
 * Sits between VolumePresenter and its attached views. Each VolumeView call is wrapped in a
 * ViewCommand, recorded in the command queue, and then forwarded to every attached view. Every
 * command uses SingleStateStrategy, so the queue keeps only the latest command. A view that
 * attaches later, for example after recreation, is replayed only the current screen: after
 * showVolumeUp and then showVolumeDown, a reattached view receives just showVolumeDown.
 */
package com.ralmefen.diagnosticsdk.hardware.volume

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `VolumeView$$State` : MvpViewState<VolumeView>(), VolumeView {

    override fun showVolumeUp() {
        val showLteMovementTestCommand = ShowVolumeUpCommand()
        // Recording happens before the view check, so a call made while no view is attached is
        // still kept and applied when one attaches.
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showVolumeUp()
        }
        // Under SingleStateStrategy, afterApply leaves the queue as it is, so the command stays
        // available for replay.
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    override fun showVolumeDown() {
        val showLteMovementTestCommand = ShowVolumeDownCommand()
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showVolumeDown()
        }
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    /**
     * showTestSuccess, showDiagnosticInterrupt, showTestFail and showError come from BaseTestView
     * and follow the same record-then-forward pattern.
     */
    override fun showTestSuccess() {
        val showLteMovementTestCommand = ShowTestSuccessCommand()
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTestSuccess()
        }
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    override fun showDiagnosticInterrupt() {
        val showLteMovementTestCommand = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDiagnosticInterrupt()
        }
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    override fun showTestFail() {
        val showLteMovementTestCommand = ShowTestFailCommand()
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTestFail()
        }
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    override fun showError() {
        val showLteMovementTestCommand = ShowErrorCommand()
        viewCommands.beforeApply(showLteMovementTestCommand)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(showLteMovementTestCommand)
    }

    /**
     * The view state calls each command's apply when it replays the queue to a newly attached
     * view. The string is the command's tag.
     */
    inner class ShowVolumeUpCommand :
        ViewCommand<VolumeView>("showVolumeUp", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showVolumeUp()
        }
    }

    inner class ShowVolumeDownCommand :
        ViewCommand<VolumeView>("showVolumeDown", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showVolumeDown()
        }
    }

    inner class ShowTestSuccessCommand :
        ViewCommand<VolumeView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand :
        ViewCommand<VolumeView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand :
        ViewCommand<VolumeView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<VolumeView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: VolumeView) {
            view.showError()
        }
    }

}

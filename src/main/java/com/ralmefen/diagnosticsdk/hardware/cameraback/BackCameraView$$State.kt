/*
 * Sits between BackCameraPresenter and its attached views so that screen commands survive views
 * detaching and reattaching. Each interface call builds a ViewCommand, records it in the Moxy
 * command queue and then forwards the call to every attached view. Because every command uses
 * SingleStateStrategy, a view that attaches later replays only the latest command.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `BackCameraView$$State` : MvpViewState<BackCameraView>(), BackCameraView {
    /**
     * The return sits inside the inline apply block, so it leaves showMainLayout itself: with no
     * view attached, the command stays queued and is replayed on the next attach.
     */
    override fun showMainLayout() {
        ShowMainLayoutCommand().apply {
            // Under SingleStateStrategy this clears earlier queued commands and keeps only this
            // one.
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showMainLayout() }
            // Lets the strategy act after the views have run the command; the single state
            // strategy leaves the queue as it is here.
            viewCommands.afterApply(this)
        }
    }

    override fun showForbiddenAccessCamera() {
        ShowForbiddenAccessCameraCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showForbiddenAccessCamera() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Same record-then-forward steps as showMainLayout, here for the result commands inherited
     * from BaseTestView.
     */
    override fun showTestSuccess() {
        ShowTestSuccessCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showTestSuccess() }
            viewCommands.afterApply(this)
        }
    }

    override fun showDiagnosticInterrupt() {
        ShowDiagnosticInterruptCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showDiagnosticInterrupt() }
            viewCommands.afterApply(this)
        }
    }

    override fun showTestFail() {
        ShowTestFailCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showTestFail() }
            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        ShowErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Replays showMainLayout on a view. The name string identifies the command in the queue, and
     * the strategy class decides how it replaces earlier commands.
     */
    inner class ShowMainLayoutCommand internal constructor() : ViewCommand<BackCameraView>(
        "showMainLayout",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showMainLayout()
    }

    inner class ShowForbiddenAccessCameraCommand internal constructor() : ViewCommand<BackCameraView>(
        "showForbiddenAccessCamera",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showForbiddenAccessCamera()
    }

    inner class ShowTestSuccessCommand internal constructor() : ViewCommand<BackCameraView>(
        "showTestSuccess",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showTestSuccess()
    }

    inner class ShowDiagnosticInterruptCommand internal constructor() : ViewCommand<BackCameraView>(
        "showDiagnosticInterrupt",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showDiagnosticInterrupt()
    }

    inner class ShowTestFailCommand internal constructor() : ViewCommand<BackCameraView>(
        "showTestFail",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showTestFail()
    }

    inner class ShowErrorCommand internal constructor() : ViewCommand<BackCameraView>(
        "showError",
        SingleStateStrategy::class.java) {
        override fun apply(view: BackCameraView) = view.showError()
    }
}

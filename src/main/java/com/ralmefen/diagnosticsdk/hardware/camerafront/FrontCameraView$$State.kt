/*
 * Buffers front camera screen commands between FrontCameraPresenter and its views. Each method
 * wraps its call in a command object and hands it to the view command queue. It stops there when
 * no view is attached; otherwise it calls every attached view and then notifies the queue again.
 * With SingleStateStrategy on each command, only the most recent one is kept for views that attach
 * later.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `FrontCameraView$$State` : MvpViewState<FrontCameraView>(), FrontCameraView {

    /**
     * beforeApply must come before the view check, so a call made while no view is attached is
     * still stored and applied when one attaches.
     */
    override fun showPreviewFrontCamera() {
        ShowPreviewFrontCameraCommand().apply {
            viewCommands.beforeApply(this)
            // This return exits showPreviewFrontCamera and not only the apply block, since apply
            // is inline; afterApply is then skipped.
            if (hasNotView()) return
            views.forEach { it.showPreviewFrontCamera() }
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

    /**
     * showTestFail comes from BaseTestView and is also reached through
     * FrontCameraPresenter.showTestFail.
     */
    override fun showTestFail() {
        ShowTestFailCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showTestFail() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * showError follows the same steps; a later command of any kind replaces it in the queue.
     */
    override fun showError() {
        ShowErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Command replayed on reattach: apply runs the same view method, and the name and strategy
     * class passed to ViewCommand control how the queue handles it.
     */
    inner class ShowPreviewFrontCameraCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showPreviewFrontCamera",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showPreviewFrontCamera()
    }

    inner class ShowForbiddenAccessCameraCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showForbiddenAccessCamera",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showForbiddenAccessCamera()
    }

    inner class ShowTestSuccessCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showTestSuccess",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showTestSuccess()
    }

    inner class ShowDiagnosticInterruptCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showDiagnosticInterrupt",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showDiagnosticInterrupt()
    }

    inner class ShowTestFailCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showTestFail",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showTestFail()
    }

    inner class ShowErrorCommand internal constructor() : ViewCommand<FrontCameraView>(
        "showError",
        SingleStateStrategy::class.java) {
        override fun apply(view: FrontCameraView) = view.showError()
    }
}

/*
 * Sits between the presenter and any attached proceed views. Each call is wrapped in a command and
 * logged in the command queue before it is delivered. Logged commands are replayed to a view that
 * attaches later. Under the add-to-end-single strategy, a new command removes older queued ones of
 * the same type, so only the latest price info or error is replayed.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProceedView$$State` : MvpViewState<ProceedView>(), ProceedView {

    override fun getDeviceInformation(
        bestPrice: String,
        brandModelStr: String,
        isPriceVisible: Boolean,
    ) {
        val command = GetDeviceInformationCommand(bestPrice, brandModelStr, isPriceVisible)
        // The command is logged before the view check, so it is kept for later replay even when no
        // view is attached.
        viewCommands.beforeApply(command)
        // With no views, the command is only stored. The loop and afterApply are skipped.
        if (hasNotView()) return

        for (view in views) {
            view.getDeviceInformation(bestPrice, brandModelStr, isPriceVisible)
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
     * Holds the arguments so the same call can be replayed to views that attach later.
     */
    inner class GetDeviceInformationCommand(
        val bestPrice: String,
        val brandModelStr: String,
        val isPriceVisible: Boolean,
    ) : ViewCommand<ProceedView>("getDeviceInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProceedView) {
            view.getDeviceInformation(bestPrice, brandModelStr, isPriceVisible)
        }
    }

    inner class ShowErrorCommand :
        ViewCommand<ProceedView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProceedView) {
            view.showError()
        }
    }
}

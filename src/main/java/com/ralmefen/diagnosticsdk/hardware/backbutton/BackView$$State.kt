/*
 * Sits between BackPresenter and the BackView instances attached to it. Each call becomes a
 * command object that is recorded in the command queue and then applied to every attached view, so
 * a view that attaches later can have the recorded commands replayed. Each command carries its
 * method name and a strategy class, and the strategy decides how the queue keeps that command.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy

class `BackView$$State` : MvpViewState<BackView>(), BackView {

    override fun showPressBack() {
        val command = ShowPressBackCommand()
        // The command is queued before the view check, so it is kept even when no view is attached
        // and the method returns early. afterApply runs only when at least one view was present.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPressBack()
        }

        viewCommands.afterApply(command)
    }

    override fun showTestSuccess() {
        val command = ShowTestSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTestSuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun showDiagnosticInterrupt() {
        val command = ShowDiagnosticInterruptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDiagnosticInterrupt()
        }

        viewCommands.afterApply(command)
    }

    override fun showTestFail() {
        val command = ShowTestFailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTestFail()
        }

        viewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier entry of this command and adds it at the end of
     * the queue, so repeated showPressBack calls replay only once.
     */
    inner class ShowPressBackCommand : ViewCommand<BackView>(
        "showPressBack",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BackView) {
            view.showPressBack()
        }
    }

    /**
     * SingleStateStrategy clears the whole queue before adding this command, so only the success
     * screen replays to a view that attaches later.
     */
    inner class ShowTestSuccessCommand : ViewCommand<BackView>(
        "showTestSuccess",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: BackView) {
            view.showTestSuccess()
        }
    }

    inner class ShowDiagnosticInterruptCommand : ViewCommand<BackView>(
        "showDiagnosticInterrupt",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: BackView) {
            view.showDiagnosticInterrupt()
        }
    }

    inner class ShowTestFailCommand : ViewCommand<BackView>(
        "showTestFail",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: BackView) {
            view.showTestFail()
        }
    }

    inner class ShowErrorCommand : ViewCommand<BackView>(
        "showError",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: BackView) {
            view.showError()
        }
    }
}

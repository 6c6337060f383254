/*
 * Keeps AccountsView calls for AccountsPresenter and forwards them to every attached view. Each
 * method wraps its call in a command and hands it to viewCommands before applying, so the queue is
 * updated first. It then calls the method on each attached view and reports the command as
 * applied. When no view is attached only the queue changes, and the stored command is replayed
 * through its apply when a view attaches. All commands use SingleStateStrategy, so the queue keeps
 * only the latest one.
 */
package com.ralmefen.diagnosticsdk.hardware.accounts

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `AccountsView$$State`: MvpViewState<AccountsView>(),AccountsView {

    override fun showSearching() {
        val command: ViewCommand<AccountsView> = ShowSearchingCommand()
        // With SingleStateStrategy this clears earlier commands and keeps this one. So after
        // showSearching and then showAccounts(2), a view that attaches later gets only
        // showAccounts(2).
        this.viewCommands.beforeApply(command)
        // afterApply runs only when at least one view received the call.
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                // The cast matches the view type this state is declared for.
                val view = iterator.next() as AccountsView
                view.showSearching()
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showAccounts(count: Int) {
        // The count is stored in the command, so a replay shows the same number.
        val command: ViewCommand<AccountsView> = ShowAccountsCommand(count)
        this.viewCommands.beforeApply(command)
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                val view = iterator.next() as AccountsView
                view.showAccounts(count)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * This method and the next three follow the same steps for the calls AccountsView takes from
     * BaseTestView.
     */
    override fun showTestSuccess() {
        val command: ViewCommand<AccountsView> = ShowTestSuccessCommand()
        this.viewCommands.beforeApply(command)
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                val view = iterator.next() as AccountsView
                view.showTestSuccess()
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showDiagnosticInterrupt() {
        val command: ViewCommand<AccountsView> = ShowDiagnosticInterruptCommand()
        this.viewCommands.beforeApply(command)
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                val view = iterator.next() as AccountsView
                view.showDiagnosticInterrupt()
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showTestFail() {
        val command: ViewCommand<AccountsView> = ShowTestFailCommand()
        this.viewCommands.beforeApply(command)
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                val view = iterator.next() as AccountsView
                view.showTestFail()
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun showError() {
        val command: ViewCommand<AccountsView> = ShowErrorCommand()
        this.viewCommands.beforeApply(command)
        if(!this.hasNotView()) {
            val iterator: Iterator<Any> = this.views.iterator()
            while(iterator.hasNext()) {
                val view = iterator.next() as AccountsView
                view.showError()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Each command replays one stored call on a view. The name string and strategy class tell the
     * queue how to treat it.
     */
    inner class ShowSearchingCommand : ViewCommand<AccountsView>("showSearching", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showSearching()
        }
    }
    inner class ShowAccountsCommand(val count: Int) : ViewCommand<AccountsView>("showAccounts", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showAccounts(count)
        }
    }
    inner class ShowTestSuccessCommand : ViewCommand<AccountsView>("showTestSuccess", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showTestSuccess()
        }
    }
    inner class ShowDiagnosticInterruptCommand : ViewCommand<AccountsView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showDiagnosticInterrupt()
        }
    }
    inner class ShowTestFailCommand : ViewCommand<AccountsView>("showTestFail", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showTestFail()
        }
    }
    inner class ShowErrorCommand : ViewCommand<AccountsView>("showError", SingleStateStrategy::class.java) {
        override fun apply(view: AccountsView) {
            view.showError()
        }
    }
}

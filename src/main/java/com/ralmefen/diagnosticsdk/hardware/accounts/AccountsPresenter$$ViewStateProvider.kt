/*
 * Gives AccountsPresenter a new AccountsView$$State as its viewState, which queues view calls and
 * replays them.
 */
package com.ralmefen.diagnosticsdk.hardware.accounts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AccountsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AccountsView$$State`()
    }
}

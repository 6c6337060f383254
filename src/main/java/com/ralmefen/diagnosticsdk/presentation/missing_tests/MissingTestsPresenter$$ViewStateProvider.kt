/*
 * Gives Moxy a new MissingTestsView$$State, which queues and replays view commands for the
 * presenter.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MissingTestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MissingTestsView$$State`()
    }
}

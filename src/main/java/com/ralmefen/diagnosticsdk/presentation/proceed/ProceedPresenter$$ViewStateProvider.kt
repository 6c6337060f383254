/*
 * Supplies the view-state object that records and replays commands sent to the proceed screen's
 * view.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProceedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProceedView$$State`()
    }
}

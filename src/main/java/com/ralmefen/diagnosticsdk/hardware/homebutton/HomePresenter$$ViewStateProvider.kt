package com.ralmefen.diagnosticsdk.hardware.homebutton

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that HomePresenter's viewState calls go through.
 */
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new view state that replays commands to the attached HomeView.
        return `HomeView$$State`()
    }
}

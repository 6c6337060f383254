/*
 * Gives Moxy a new RecentView$$State each time getViewState is called, to buffer commands between
 * RecentPresenter and its views.
 */
package com.ralmefen.diagnosticsdk.hardware.recentappsbtn

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecentView$$State`()
    }
}

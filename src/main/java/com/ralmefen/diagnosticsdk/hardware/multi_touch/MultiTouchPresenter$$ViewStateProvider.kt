/*
 * Gives Moxy a new MultiTouchView$$State to serve as MultiTouchPresenter's view state.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MultiTouchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MultiTouchView$$State`()
    }
}

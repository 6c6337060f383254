/*
 * Gives Moxy a new ChargeTestView$$State on each call, to serve as ChargePresenter's view state.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChargePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChargeTestView$$State`()
}

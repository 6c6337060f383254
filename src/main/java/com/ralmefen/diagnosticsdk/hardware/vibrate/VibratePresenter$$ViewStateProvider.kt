/*
 * Gives the presenter a new VibrateView$$State to record and replay its view commands.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `VibratePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VibrateView$$State`()
}

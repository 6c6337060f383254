/*
 * Gives Moxy the view state for the battery presenter by building a BatteryView$$State.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.view

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BatteryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call builds a new instance; nothing is cached here.
        return `BatteryView$$State`()
    }
}

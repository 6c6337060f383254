/*
 * Supplies Moxy with a new BluetoothView$$State each time the presenter needs a view state.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BluetoothPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BluetoothView$$State`()
    }
}

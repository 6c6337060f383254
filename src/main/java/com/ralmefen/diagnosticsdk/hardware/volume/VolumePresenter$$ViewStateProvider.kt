package com.ralmefen.diagnosticsdk.hardware.volume

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records and replays commands for VolumeView.
 */
class `VolumePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `VolumeView$$State`()
    }
}

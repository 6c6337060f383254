/*
 * Gives Moxy a new FrontCameraView$$State to hold FrontCameraPresenter's view commands.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FrontCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FrontCameraView$$State`()
}

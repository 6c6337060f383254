/*
 * Gives Moxy a new BackCameraView$$State to use as the back camera presenter's view state.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BackCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BackCameraView$$State`()
}

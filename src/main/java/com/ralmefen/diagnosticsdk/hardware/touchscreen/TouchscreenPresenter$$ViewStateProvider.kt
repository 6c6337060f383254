/*
 * Supplies Moxy with a new TouchscreenView$$State whenever this presenter needs its view state.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TouchscreenPresenter$$ViewStateProvider`(

) : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TouchscreenView$$State`()
    }
}

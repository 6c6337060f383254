/*
 * Gives Moxy a fresh FlashlightView state object for the FlashlightPresenter.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FlashlightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FlashlightView$$State`()
}

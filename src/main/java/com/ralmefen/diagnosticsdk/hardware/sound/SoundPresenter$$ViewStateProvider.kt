/*
 * Supplies Moxy with a new SoundView$$State whenever SoundPresenter's view state is requested.
 */
package com.ralmefen.diagnosticsdk.hardware.sound

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SoundPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SoundView$$State`()
    }
}

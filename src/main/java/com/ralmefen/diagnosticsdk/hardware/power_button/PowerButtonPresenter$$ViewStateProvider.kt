/*
 * Gives Moxy the view state that PowerButtonPresenter sends its commands through, a new
 * PowerButtonView$$State.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PowerButtonPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PowerButtonView$$State`()
    }
}

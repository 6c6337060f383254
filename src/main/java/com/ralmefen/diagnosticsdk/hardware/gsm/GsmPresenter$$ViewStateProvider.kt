/*
 * Gives Moxy the view state class that queues GsmPresenter's calls to GsmView.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GsmPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GsmView$$State`()
    }
}

/*
 * Gives Moxy a new BackView$$State, which queues and replays commands to BackPresenter's views.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BackView$$State`()
    }
}

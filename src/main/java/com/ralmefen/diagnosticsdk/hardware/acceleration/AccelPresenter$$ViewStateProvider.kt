/*
 * Supplies Moxy with a new AccelView$$State, which queues AccelView commands and replays them to
 * views.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `AccelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AccelView$$State`()
}

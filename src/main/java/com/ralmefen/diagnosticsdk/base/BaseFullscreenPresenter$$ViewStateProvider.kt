/*
 * Gives Moxy a fresh BaseFullscreenView$$State to hold commands for a BaseFullscreenPresenter's
 * views.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BaseFullscreenPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseFullscreenView$$State`()
    }
}

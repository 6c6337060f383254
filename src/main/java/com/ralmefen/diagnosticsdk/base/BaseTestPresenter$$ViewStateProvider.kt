/*
 * Gives Moxy a fresh BaseTestView$$State to hold commands for a BaseTestPresenter's views.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BaseTestPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseTestView$$State`()
    }
}

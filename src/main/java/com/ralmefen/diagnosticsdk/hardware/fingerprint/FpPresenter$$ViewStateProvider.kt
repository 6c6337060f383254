/*
 * Gives Moxy the view state for FpPresenter by creating a new FpView$$State on each getViewState
 * call.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FpPresenter$$ViewStateProvider` : ViewStateProvider() {

		override fun getViewState(): MvpViewState<out MvpView> {

		return `FpView$$State`()
	}
}

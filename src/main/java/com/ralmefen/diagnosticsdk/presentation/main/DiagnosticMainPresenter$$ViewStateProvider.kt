/*
 * Hands Moxy a new MainDiagnosticView$$State as the view state that this presenter's viewState
 * commands go through.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiagnosticMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainDiagnosticView$$State`()
    }
}

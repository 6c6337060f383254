/*
 * Supplies the presenter's Moxy view state by creating a fresh NfcTestView$$State on each request.
 */
package com.ralmefen.diagnosticsdk.hardware.nfc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NfcPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NfcTestView$$State`()
    }
}

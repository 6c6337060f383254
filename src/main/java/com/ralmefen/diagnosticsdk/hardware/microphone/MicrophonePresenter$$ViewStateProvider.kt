package com.ralmefen.diagnosticsdk.hardware.microphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MicrophonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new view state that replays commands to the attached MicrophoneView.
        return `MicrophoneView$$State`()
    }
}

package com.ralmefen.diagnosticsdk.hardware.speaker_microphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy asks this for the view state when it creates SpeakerMicrophonePresenter.
 */
class `SpeakerMicrophonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new view state that replays commands to the attached SpeakerMicrophoneView.
        return `SpeakerMicrophoneView$$State`()
    }
}

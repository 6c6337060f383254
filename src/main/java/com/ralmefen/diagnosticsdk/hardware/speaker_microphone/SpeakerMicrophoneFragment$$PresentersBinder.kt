package com.ralmefen.diagnosticsdk.hardware.speaker_microphone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder that creates the presenter for the annotated field and assigns it on the fragment.
 */
class `SpeakerMicrophoneFragment$$PresentersBinder` : moxy.PresenterBinder<SpeakerMicrophoneFragment>() {
    inner class PresenterBinder :
        PresenterField<SpeakerMicrophoneFragment>("presenter", null, SpeakerMicrophonePresenter::class.java) {
        override fun bind(fragment: SpeakerMicrophoneFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always builds a
            // SpeakerMicrophonePresenter.
            fragment.presenter = presenter as SpeakerMicrophonePresenter
        }

        /**
         * Called only when Moxy must create the presenter; a stored one is reused instead.
         */
        override fun providePresenter(fragment: SpeakerMicrophoneFragment): MvpPresenter<*> =
            SpeakerMicrophonePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in SpeakerMicrophoneFragment>> {
        // Capacity 1 matches the one @InjectPresenter field.
        val list = ArrayList<PresenterField<in SpeakerMicrophoneFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

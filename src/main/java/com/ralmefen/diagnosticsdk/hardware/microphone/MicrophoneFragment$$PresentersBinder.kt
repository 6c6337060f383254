/*
 * Lets Moxy build a MicrophonePresenter for a MicrophoneFragment and put it in the fragment's
 * presenter field. getPresenterFields supplies the single field, providePresenter creates the
 * instance and bind assigns it.
 */
package com.ralmefen.diagnosticsdk.hardware.microphone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy locates this binder by its generated class name.
class `MicrophoneFragment$$PresentersBinder` : moxy.PresenterBinder<MicrophoneFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MicrophoneFragment>> {
        val result = ArrayList<PresenterField<in MicrophoneFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<MicrophoneFragment>("presenter", null, MicrophonePresenter::class.java) {

        override fun bind(target: MicrophoneFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter returns below.
            target.presenter = presenter as MicrophonePresenter
        }

        override fun providePresenter(delegateTag: MicrophoneFragment): MvpPresenter<*> {
            return MicrophonePresenter()
        }
    }
}

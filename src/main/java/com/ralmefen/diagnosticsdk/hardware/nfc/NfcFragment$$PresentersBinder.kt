package com.ralmefen.diagnosticsdk.hardware.nfc

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder that creates the presenter for the annotated field and assigns it on the fragment.
 */
class `NfcFragment$$PresentersBinder` : moxy.PresenterBinder<NfcFragment>() {
    inner class PresenterBinder :
        PresenterField<NfcFragment>("presenter", null, NfcPresenter::class.java) {
        /**
         * The cast holds because providePresenter below always builds an NfcPresenter.
         */
        override fun bind(fragment: NfcFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as NfcPresenter
        }

        /**
         * Called only when Moxy must create the presenter; a stored one is reused instead.
         */
        override fun providePresenter(fragment: NfcFragment): MvpPresenter<*> =
            NfcPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in NfcFragment>> {
        // Capacity 1 matches the one @InjectPresenter field.
        val list = ArrayList<PresenterField<in NfcFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

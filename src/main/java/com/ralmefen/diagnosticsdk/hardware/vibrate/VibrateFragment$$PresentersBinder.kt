/*
 * Lets Moxy create and attach the fragment's presenter: the one field binder, named "presenter"
 * and with no tag, builds a new VibratePresenter when asked and stores the instance it is given in
 * VibrateFragment.presenter.
 */
package com.ralmefen.diagnosticsdk.hardware.vibrate

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `VibrateFragment$$PresentersBinder` : moxy.PresenterBinder<VibrateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in VibrateFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<VibrateFragment>("presenter",
            null,
            VibratePresenter::class.java) {
        override fun bind(moxyFragment: VibrateFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter passed in being the VibratePresenter built by
            // providePresenter below.
            moxyFragment.presenter = presenter as VibratePresenter
        }

        override fun providePresenter(moxyFragment: VibrateFragment): MvpPresenter<*> {
            return VibratePresenter()
        }

    }
}

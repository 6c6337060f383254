/*
 * Lets Moxy create the fragment's TouchscreenPresenter and inject it: getPresenterFields returns
 * one field descriptor, which builds the presenter and then assigns it to the fragment's presenter
 * property.
 */
package com.ralmefen.diagnosticsdk.hardware.touchscreen

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TouchscreenFragment$$PresentersBinder`(

) : moxy.PresenterBinder<TouchscreenFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TouchscreenFragment>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<TouchscreenFragment>("presenter", null, TouchscreenPresenter::class.java) {

        override fun bind(target: TouchscreenFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TouchscreenPresenter
        }

        /**
         * Builds a new presenter with no arguments each time Moxy asks; the fragment passed in is
         * not used.
         */
        override fun providePresenter(delegateTag: TouchscreenFragment): MvpPresenter<*> {
            return TouchscreenPresenter()
        }
    }

}

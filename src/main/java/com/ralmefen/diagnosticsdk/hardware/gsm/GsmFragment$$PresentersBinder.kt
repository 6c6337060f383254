/*
 * Tells Moxy which fragment field holds the GSM presenter, how to create that presenter and how to
 * assign it.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GsmFragment$$PresentersBinder` : moxy.PresenterBinder<GsmFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GsmFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<GsmFragment>(
        "presenter", null,
        GsmPresenter::class.java
    ) {
        override fun bind(target: GsmFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by providePresenter below, which builds a fresh
            // GsmPresenter with no arguments.
            target.presenter = presenter as GsmPresenter
        }

        override fun providePresenter(target: GsmFragment): MvpPresenter<*> {
            return GsmPresenter()
        }
    }
}

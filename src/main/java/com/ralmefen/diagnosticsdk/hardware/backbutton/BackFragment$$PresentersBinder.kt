/*
 * Tells Moxy how to fill BackFragment's presenter property: its one field entry, named
 * "presenter", creates a new BackPresenter when none is held, then assigns the presenter Moxy
 * supplies to the fragment.
 */
package com.ralmefen.diagnosticsdk.hardware.backbutton

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BackFragment$$PresentersBinder` : moxy.PresenterBinder<BackFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BackFragment>> {

        val presenterBinder = PresenterBinder()
        return mutableListOf(presenterBinder)
    }

    inner class PresenterBinder : PresenterField<BackFragment>(
        "presenter",
        null,
        BackPresenter::class.java
    ) {

        override fun bind(
            target: BackFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as BackPresenter
        }

        override fun providePresenter(delegateTarget: BackFragment): MvpPresenter<*> {
            return BackPresenter()
        }
    }
}

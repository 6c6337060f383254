/*
 * Tells Moxy how to fill AccelFragment's presenter: getPresenterFields lists one PresenterField,
 * which creates an AccelPresenter in providePresenter and assigns it to the fragment in bind.
 */
package com.ralmefen.diagnosticsdk.hardware.acceleration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AccelFragment$$PresentersBinder` : moxy.PresenterBinder<AccelFragment>() {
    /**
     * Creates new PresenterFields list
     *
     * @return Presenter fields list
     */
    override fun getPresenterFields(): MutableList<PresenterField<in AccelFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<AccelFragment>(
        "presenter",
        null,
        AccelPresenter::class.java
    ) {
        override fun bind(target: AccelFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes a different presenter type or null.
            target.presenter = presenter as AccelPresenter
        }

        override fun providePresenter(delegateTarget: AccelFragment): MvpPresenter<*> {
            return AccelPresenter()
        }

    }

}

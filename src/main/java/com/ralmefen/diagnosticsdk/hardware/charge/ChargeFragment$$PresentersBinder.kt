/*
 * Tells Moxy how to fill ChargeFragment's presenter field. One PresenterField named "presenter",
 * with a null tag, builds a new ChargePresenter through providePresenter, and bind then assigns it
 * to the fragment's lateinit property.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChargeFragment$$PresentersBinder` : moxy.PresenterBinder<ChargeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ChargeFragment>> =
        mutableListOf<PresenterField<in ChargeFragment>>()
            .apply { add(PresenterBinder()) }

    inner class PresenterBinder : PresenterField<ChargeFragment>(
        "presenter",
        null,
        ChargePresenter::class.java
    ) {
        override fun bind(target: ChargeFragment, presenter: MvpPresenter<*>) {
            // The cast expects exactly a ChargePresenter, which is the type providePresenter
            // returns.
            target.presenter = presenter as ChargePresenter
        }

        override fun providePresenter(delegateTag: ChargeFragment): MvpPresenter<*> = ChargePresenter()
    }
}

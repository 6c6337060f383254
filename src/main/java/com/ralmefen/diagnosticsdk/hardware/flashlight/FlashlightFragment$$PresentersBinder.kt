/*
 * Moxy binder that creates a FlashlightPresenter for the fragment and assigns it to the fragment's
 * presenter field, listing that single field for Moxy to walk.
 */
package com.ralmefen.diagnosticsdk.hardware.flashlight

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FlashlightFragment$$PresentersBinder` : moxy.PresenterBinder<FlashlightFragment>() {
    inner class PresenterBinder :
        PresenterField<FlashlightFragment>("presenter", null, FlashlightPresenter::class.java) {
        override fun bind(fragment: FlashlightFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever builds a
            // FlashlightPresenter.
            fragment.presenter = presenter as FlashlightPresenter
        }

        /**
         * Moxy calls this only when it has no stored presenter for the field, so the presenter can
         * outlive a recreated fragment.
         */
        override fun providePresenter(fragment: FlashlightFragment): MvpPresenter<*> =
            FlashlightPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in FlashlightFragment>> {
        val list = ArrayList<PresenterField<in FlashlightFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

/*
 * Supplies Moxy with the one presenter field of PowerButtonFragment. That field creates a new
 * PowerButtonPresenter and, when binding, writes it into the fragment's presenter property.
 */
package com.ralmefen.diagnosticsdk.hardware.power_button

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PowerButtonFragment$$PresentersBinder` : moxy.PresenterBinder<PowerButtonFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PowerButtonFragment>> {
        val presenterFields: MutableList<PresenterField<in PowerButtonFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder() : PresenterField<PowerButtonFragment>("presenter", null, PowerButtonPresenter::class.java) {
        override fun bind(target: PowerButtonFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only ever returns a
            // PowerButtonPresenter.
            target.presenter = presenter as PowerButtonPresenter
        }

        override fun providePresenter(delegateTag: PowerButtonFragment): MvpPresenter<*> {
            return PowerButtonPresenter()
        }
    }
}

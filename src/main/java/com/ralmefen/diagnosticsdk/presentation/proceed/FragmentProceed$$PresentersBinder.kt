/*
 * Tells Moxy how to supply FragmentProceed's presenter field: getPresenterFields returns one field
 * entry, whose providePresenter builds a new ProceedPresenter and whose bind casts it and assigns
 * it to fragment.presenter.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FragmentProceed$$PresentersBinder` : moxy.PresenterBinder<FragmentProceed>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FragmentProceed>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<FragmentProceed>(
        "presenter",
        null,
        ProceedPresenter::class.java
    ) {
        override fun bind(fragment: FragmentProceed, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as ProceedPresenter
        }

        override fun providePresenter(fragment: FragmentProceed): MvpPresenter<*> {
            return ProceedPresenter()
        }
    }
}

/*
 * Tells Moxy how to fill the presenter field of FragmentMissingTests. It registers one
 * PresenterField, with no tag, for the field named "presenter". That field builds a new
 * MissingTestsPresenter and assigns it by cast.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FragmentMissingTests$$PresentersBinder` : moxy.PresenterBinder<FragmentMissingTests>() {
    /**
     * The name "presenter" must match the injected field on the fragment.
     */
    inner class PresenterBinder : PresenterField<FragmentMissingTests>(
        ("presenter"),
        null,
        MissingTestsPresenter::class.java
    ) {
        override fun bind(target: FragmentMissingTests, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns MissingTestsPresenter.
            target.presenter = presenter as MissingTestsPresenter
        }

        override fun providePresenter(delegateTarget: FragmentMissingTests): MvpPresenter<*> {
            return MissingTestsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FragmentMissingTests>> {
        val presenters = mutableListOf<PresenterField<in FragmentMissingTests>>()
        presenters.add(PresenterBinder())
        return presenters
    }
}

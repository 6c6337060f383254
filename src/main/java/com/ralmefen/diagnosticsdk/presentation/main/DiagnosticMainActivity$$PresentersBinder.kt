/*
 * Lets Moxy fill the activity's presenter field. Its single PresenterField asks the activity to
 * create the presenter and to name its tag, then writes the presenter the delegate hands back into
 * the activity's field.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

internal class `DiagnosticMainActivity$$PresentersBinder` : moxy.PresenterBinder<DiagnosticMainActivity>() {
    inner class PresenterBinder : PresenterField<DiagnosticMainActivity>(
        "presenter",
        null,
        DiagnosticMainPresenter::class.java
    ) {

        override fun bind(target: DiagnosticMainActivity, presenter: MvpPresenter<*>) {
            // The cast expects the presenter made for this field; a presenter of any other type
            // would throw ClassCastException here.
            target.presenter = presenter as DiagnosticMainPresenter
        }

        override fun providePresenter(delegated: DiagnosticMainActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

        override fun getTag(delegated: DiagnosticMainActivity): String {
            return delegated.providePresenterTag()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DiagnosticMainActivity>> {
        return mutableListOf(PresenterBinder())
    }
}

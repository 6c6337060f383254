/*
 * Lets Moxy fill FragmentFinalAssessment's presenter field: getPresenterFields returns one
 * PresenterField, whose providePresenter makes a new FinalAssessmentPresenter and whose bind
 * stores that instance in the fragment's presenter property.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FragmentFinalAssessment$$PresentersBinder` : moxy.PresenterBinder<FragmentFinalAssessment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FragmentFinalAssessment>> {

        val fields: MutableList<PresenterField<in FragmentFinalAssessment>> =
            ArrayList(1)

        fields.add(PresenterBinder())
        return fields
    }

    inner class PresenterBinder : PresenterField<FragmentFinalAssessment>(
        "presenter",
        null,
        FinalAssessmentPresenter::class.java
    ) {
        override fun bind(target: FragmentFinalAssessment, presenter: MvpPresenter<*>) {
            // The cast holds for instances from providePresenter, and the field is declared with
            // the FinalAssessmentPresenter class.
            target.presenter = presenter as FinalAssessmentPresenter
        }

        override fun providePresenter(delegateView: FragmentFinalAssessment): MvpPresenter<*> {
            return FinalAssessmentPresenter()
        }
    }
}

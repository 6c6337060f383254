/*
 * Tells Moxy how to give FragmentAppearanceAssessment its presenter: a single field entry, named
 * presenter, asks the fragment to build an AppearanceAssessmentPresenter and its tag, then stores
 * the presenter Moxy hands back into the fragment.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FragmentAppearanceAssessment$$PresentersBinder` :
    moxy.PresenterBinder<FragmentAppearanceAssessment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FragmentAppearanceAssessment>> {
        return arrayListOf<PresenterField<in FragmentAppearanceAssessment>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<FragmentAppearanceAssessment>(
        "presenter",
        null,
        AppearanceAssessmentPresenter::class.java
    ) {
        override fun bind(
            assessment: FragmentAppearanceAssessment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            assessment.presenter = presenter as AppearanceAssessmentPresenter
        }

        override fun providePresenter(assessment: FragmentAppearanceAssessment): MvpPresenter<*> {
            return assessment.providePresenter()
        }

        override fun getTag(assessment: FragmentAppearanceAssessment): String {
            // The tag is the string form of whatever providePresenterTag returns.
            return assessment.providePresenterTag().toString()
        }
    }
}

/*
 * Connects BackCameraFragment's presenter field with Moxy. getPresenterFields lists that one
 * field, providePresenter builds a new BackCameraPresenter when Moxy holds none for the fragment,
 * and bind writes it into the lateinit field.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BackCameraFragment$$PresentersBinder` : moxy.PresenterBinder<BackCameraFragment>() {
    inner class PresenterBinder :
        PresenterField<BackCameraFragment>("presenter", null, BackCameraPresenter::class.java) {
        override fun bind(fragment: BackCameraFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter builds only BackCameraPresenter for this
            // field.
            fragment.presenter = presenter as BackCameraPresenter
        }

        override fun providePresenter(fragment: BackCameraFragment): MvpPresenter<*> =
            BackCameraPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in BackCameraFragment>> {
        val list = ArrayList<PresenterField<in BackCameraFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

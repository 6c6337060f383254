/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a list with
 * one entry: providePresenter makes a new FrontCameraPresenter, and bind casts whatever presenter
 * Moxy supplies and assigns it to the fragment.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FrontCameraFragment$$PresentersBinder` : moxy.PresenterBinder<FrontCameraFragment>() {
    inner class PresenterBinder :
        PresenterField<FrontCameraFragment>("presenter", null, FrontCameraPresenter::class.java) {
        override fun bind(fragment: FrontCameraFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter handed over is not a FrontCameraPresenter.
            fragment.presenter = presenter as FrontCameraPresenter
        }

        override fun providePresenter(fragment: FrontCameraFragment): MvpPresenter<*> =
            FrontCameraPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in FrontCameraFragment>> {
        val list = ArrayList<PresenterField<in FrontCameraFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

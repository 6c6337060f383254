/*
 * Tells Moxy how to fill VolumeFragment's presenter field. Its one PresenterField names the field
 * "presenter", has no tag, and supplies a new VolumePresenter when none is stored.
 */
package com.ralmefen.diagnosticsdk.hardware.volume

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `VolumeFragment$$PresentersBinder` : moxy.PresenterBinder<VolumeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in VolumeFragment>> {
        val presenterFields = ArrayList<PresenterField<in VolumeFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<VolumeFragment>(
        "presenter",
        null,
        VolumePresenter::class.java
    ) {
        override fun bind(target: VolumeFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this field's presenter being the VolumePresenter that
            // providePresenter builds.
            target.presenter = presenter as VolumePresenter
        }

        override fun providePresenter(delegated: VolumeFragment): MvpPresenter<*> {
            val presenter = VolumePresenter()
            return presenter
        }
    }
}

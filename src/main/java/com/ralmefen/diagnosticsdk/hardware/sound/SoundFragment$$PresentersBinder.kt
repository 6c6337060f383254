/*
 * Connects SoundFragment's presenter property to a SoundPresenter through Moxy. getPresenterFields
 * hands Moxy one field descriptor, whose providePresenter builds a new presenter and whose bind
 * writes it into the fragment's @InjectPresenter property.
 */
package com.ralmefen.diagnosticsdk.hardware.sound

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SoundFragment$$PresentersBinder` : moxy.PresenterBinder<SoundFragment>() {
    inner class PresenterBinder : PresenterField<SoundFragment>(
        "presenter",
        null,
        SoundPresenter::class.java
    ) {

        override fun bind(target: SoundFragment, presenter: MvpPresenter<*>) {
            // The cast throws if anything other than a SoundPresenter is passed in.
            target.presenter = presenter as SoundPresenter
        }

        override fun providePresenter(delegateView: SoundFragment): MvpPresenter<*> {
            return SoundPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SoundFragment>> {
        val list = ArrayList<PresenterField<in SoundFragment>>(1)
        list.add(PresenterBinder())
        return list
    }
}

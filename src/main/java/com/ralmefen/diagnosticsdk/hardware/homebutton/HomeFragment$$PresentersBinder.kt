/*
 * Supplies HomeFragment's presenter field under the tag "presenter". providePresenter builds a new
 * HomePresenter, and bind casts it and stores it in the fragment's presenter property.
 */
package com.ralmefen.diagnosticsdk.hardware.homebutton

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<HomeFragment>("presenter", null, HomePresenter::class.java) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HomePresenter
        }

        override fun providePresenter(delegateTag: HomeFragment): MvpPresenter<*> {
            return HomePresenter()
        }
    }
}

/*
 * Connects RecentFragment to its presenter for Moxy: the single field descriptor creates a new
 * RecentPresenter in providePresenter and writes it into the fragment's presenter property in
 * bind.
 */
package com.ralmefen.diagnosticsdk.hardware.recentappsbtn

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecentFragment$$PresentersBinder` : moxy.PresenterBinder<RecentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecentFragment>> {
        return arrayListOf<PresenterField<in RecentFragment>>(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<RecentFragment>("presenter", null, RecentPresenter::class.java) {
        override fun bind(target: RecentFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a RecentPresenter is
            // passed in.
            target.presenter = presenter as RecentPresenter
        }

        override fun providePresenter(target: RecentFragment): MvpPresenter<*> {
            return RecentPresenter()
        }
    }
}

/*
 * Tells Moxy how to fill MultiTouchFragment's presenter: the single PresenterField names the
 * "presenter" property, providePresenter builds a fresh MultiTouchPresenter, and bind stores it in
 * the fragment.
 */
package com.ralmefen.diagnosticsdk.hardware.multi_touch

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MultiTouchFragment$$PresentersBinder` : moxy.PresenterBinder<MultiTouchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MultiTouchFragment>> {
        return ArrayList<PresenterField<in MultiTouchFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<MultiTouchFragment>("presenter", null, MultiTouchPresenter::class.java) {
        override fun bind(fragment: MultiTouchFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a MultiTouchPresenter.
            fragment.presenter = (presenter as MultiTouchPresenter)
        }

        override fun providePresenter(delegateTag: MultiTouchFragment): MvpPresenter<*> {
            return MultiTouchPresenter()
        }
    }
}

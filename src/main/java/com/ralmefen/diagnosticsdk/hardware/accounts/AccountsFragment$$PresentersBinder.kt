/*
 * Tells Moxy how to fill AccountsFragment's presenter field. Its one field entry, under the tag
 * "presenter", creates an AccountsPresenter on request and assigns the instance Moxy hands back
 * into the fragment.
 */
package com.ralmefen.diagnosticsdk.hardware.accounts

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AccountsFragment$$PresentersBinder` : moxy.PresenterBinder<AccountsFragment>() {
    class PresenterBinder :
        PresenterField<AccountsFragment>(
            "presenter",
            null,
            AccountsPresenter::class.java
        ) {
        override fun bind(target: AccountsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever creates AccountsPresenter.
            target.presenter =
                presenter as AccountsPresenter
        }

        override fun providePresenter(delegateView: AccountsFragment): MvpPresenter<*> {
            return AccountsPresenter()
        }
    }

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in AccountsFragment>>(PresenterBinder())
}

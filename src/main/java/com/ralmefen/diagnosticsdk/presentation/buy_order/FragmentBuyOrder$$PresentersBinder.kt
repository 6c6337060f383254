/*
 * Connects FragmentBuyOrder to its presenter through moxy. The one listed field creates a new
 * BuyOrderPresenter in providePresenter, and bind stores that presenter in the fragment's
 * presenter property.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FragmentBuyOrder$$PresentersBinder` :
    moxy.PresenterBinder<FragmentBuyOrder>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FragmentBuyOrder>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder :
        PresenterField<FragmentBuyOrder>(
            "presenter",
            null,
            BuyOrderPresenter::class.java
        ) {
        public override fun bind(
            target: FragmentBuyOrder,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field was registered with BuyOrderPresenter's class.
            target.presenter =
                presenter as BuyOrderPresenter
        }

        public override fun providePresenter(target: FragmentBuyOrder):
                MvpPresenter<*> {
            return BuyOrderPresenter()
        }
    }
}

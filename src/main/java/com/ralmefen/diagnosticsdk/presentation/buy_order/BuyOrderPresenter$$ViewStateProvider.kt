package com.ralmefen.diagnosticsdk.presentation.buy_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this class by its generated name.
open class `BuyOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that replays commands to views attached later.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyOrderView$$State`()
    }
}

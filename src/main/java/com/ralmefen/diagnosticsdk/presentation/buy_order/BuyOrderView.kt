/*
 * View contract for the buy-order screen, whose interface-level AddToEndSingleStrategy makes Moxy
 * replay only the latest progress-bar call.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import com.ralmefen.diagnosticsdk.base.BaseFullscreenView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BuyOrderView : BaseFullscreenView {
    fun setVisibleProressBar(visibility: Boolean)
}

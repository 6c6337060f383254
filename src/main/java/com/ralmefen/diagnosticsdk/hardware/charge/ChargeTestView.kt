/*
 * Adds two charger-step screens to BaseTestView's calls. The interface-level annotation queues
 * them with AddToEndSingleStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.charge

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChargeTestView : BaseTestView {
    fun showPluginCharger()
    fun showInsertCharge()
}

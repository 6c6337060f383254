/*
 * Declares the GSM screen calls on top of the shared test view ones, each queued single-state.
 */
package com.ralmefen.diagnosticsdk.hardware.gsm

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface GsmView : BaseTestView {

    fun showGsmView()

    fun showNoSim()

    fun showEsimInfo(info: String?, id: String?)
}

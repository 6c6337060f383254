/*
 * Adds the Wi-Fi screens to BaseTestView; the annotation makes each call replace any earlier one
 * kept for replay.
 */
package com.ralmefen.diagnosticsdk.hardware.wifi

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface WifiView: BaseTestView {

    fun showWifiNotEnabled()

    fun showScanning()

    fun showEmptyWifiListError()
}

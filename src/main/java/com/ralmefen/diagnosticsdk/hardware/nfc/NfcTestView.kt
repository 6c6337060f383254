/*
 * Adds three NFC-specific screen states to BaseTestView, each replayed by the single-state
 * strategy so only the latest remains.
 */
package com.ralmefen.diagnosticsdk.hardware.nfc

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface NfcTestView : BaseTestView {
    fun notSupport()
    fun showNfcEnabled()
    fun showNfcNotEnabled()
}

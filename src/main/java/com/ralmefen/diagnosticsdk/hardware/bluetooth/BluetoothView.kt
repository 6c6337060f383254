/*
 * Bluetooth test screen calls, added to BaseTestView. SingleStateStrategy keeps only the latest
 * call for replay.
 */
package com.ralmefen.diagnosticsdk.hardware.bluetooth

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface BluetoothView : BaseTestView {

    fun showBluetoothNotEnabled()
    fun showScanning()
    fun showBluetoothAccessDenied()
    fun showScanningFailed()
    fun showTestFailed()

}

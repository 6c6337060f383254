/*
 * Moxy view for the back camera test, adding two screens to BaseTestView under
 * SingleStateStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.cameraback

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface BackCameraView : BaseTestView {

    fun showMainLayout()

    fun showForbiddenAccessCamera()
}

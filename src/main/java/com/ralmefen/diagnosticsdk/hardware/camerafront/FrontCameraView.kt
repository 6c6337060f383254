/*
 * Moxy view for the front camera test, adding preview and showForbiddenAccessCamera screens to
 * BaseTestView under SingleStateStrategy.
 */
package com.ralmefen.diagnosticsdk.hardware.camerafront

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface FrontCameraView : BaseTestView {

    fun showPreviewFrontCamera()

    fun showForbiddenAccessCamera()
}

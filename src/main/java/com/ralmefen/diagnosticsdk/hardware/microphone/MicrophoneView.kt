/*
 * Adds the microphone test's three screens to the base test view; under SingleStateStrategy, a
 * reattached view replays only the last command.
 */
package com.ralmefen.diagnosticsdk.hardware.microphone

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface MicrophoneView : BaseTestView {

    fun showTest()

    fun showHeadsetConnected()

    fun showForbiddenAccess()
}

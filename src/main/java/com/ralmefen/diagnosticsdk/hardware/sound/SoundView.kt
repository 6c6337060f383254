package com.ralmefen.diagnosticsdk.hardware.sound

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy: only the newest screen is replayed when the fragment reattaches; the
 * countdown ticks on top of it keep only their newest value.
 */
@StateStrategyType(SingleStateStrategy::class)
interface SoundView : BaseTestView {

    fun showDescription()

    fun showPrepareTimer()

    /**
     * Overrides the interface strategy so ticks are added on top of the current screen instead of
     * clearing it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePrepareTimer(tick: String)

    fun showTest()

    fun showTestFailed()

    fun showHeadsetConnected()
}

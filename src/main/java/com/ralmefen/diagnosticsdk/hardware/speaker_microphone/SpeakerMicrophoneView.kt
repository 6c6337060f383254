package com.ralmefen.diagnosticsdk.hardware.speaker_microphone

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy: only the newest screen is replayed when the fragment reattaches; the
 * timers on top of it keep only their newest call.
 */
@StateStrategyType(SingleStateStrategy::class)
interface SpeakerMicrophoneView : BaseTestView {

    fun showDescriptionLayout()

    fun showTest()

    fun showTestFailed()

    fun showTestFailedSecondAttempt()

    fun showForbiddenAccess()

    fun showHeadsetConnected()

    /**
     * Each timer call replaces only its own earlier copy. Ticks therefore never clear the stored
     * screen, and a reattached view gets that screen plus the latest tick.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePreTestTimer(tick: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePreTestTimer()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTestTimer(time: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideTestTimer()
}

package com.ralmefen.diagnosticsdk.hardware.battery.view

import com.ralmefen.diagnosticsdk.base.BaseTestView

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SingleStateStrategy on all methods: only the newest battery screen is replayed when the fragment
 * reattaches.
 */
@StateStrategyType(SingleStateStrategy::class)
interface BatteryView : BaseTestView {

    /**
     * Each call replaces whatever battery screen was recorded before, so only the latest screen is
     * replayed.
     */
    fun showCharge()

    fun showPowerSaveModeError()

    fun showLowBattery()

    /**
     * timeLeft is in seconds; a negative value shows the screen without a countdown.
     */
    fun testNotCompleted(timeLeft: Int)

    /**
     * tick is delivered unchanged; only the newest value survives a reattach.
     */
    fun showTestAndSkip(tick: Int)

    fun showDescription()
}

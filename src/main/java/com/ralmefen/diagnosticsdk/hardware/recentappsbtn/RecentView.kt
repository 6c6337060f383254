/*
 * Adds the instructions-screen command to the base test view, and the annotation makes
 * AddToEndSingleStrategy its default.
 */
package com.ralmefen.diagnosticsdk.hardware.recentappsbtn

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RecentView : BaseTestView {
    fun showPressRecentApps()
}

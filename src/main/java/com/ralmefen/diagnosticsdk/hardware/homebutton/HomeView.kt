/*
 * Adds the press-home prompt to the common test view, and keeps only the latest command for
 * replay.
 */
package com.ralmefen.diagnosticsdk.hardware.homebutton

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = SingleStateStrategy::class)
interface HomeView: BaseTestView {
    fun showPressHome()
}

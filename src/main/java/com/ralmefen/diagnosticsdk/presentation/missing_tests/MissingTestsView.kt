/*
 * View contract for the missing-tests screen, whose default state strategy is
 * AddToEndSingleStrategy.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MissingTestsView : BaseTestView {
    fun showStartTest()
}

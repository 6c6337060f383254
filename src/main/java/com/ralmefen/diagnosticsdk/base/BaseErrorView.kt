/*
 * Moxy view interface with no commands, marked with SingleStateStrategy.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface BaseErrorView : MvpView {
}

/*
 * View contract for four outcomes; SingleStateStrategy makes Moxy keep only the latest call for
 * replay.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface BaseTestView : MvpView {
        fun showTestSuccess()
        fun showDiagnosticInterrupt()
        fun showTestFail()
        fun showError()
}

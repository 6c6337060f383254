/*
 * Declares the two commands presenters send to fullscreen views; each replaces earlier stored
 * commands.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.MvpView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface BaseFullscreenView: MvpView {
    fun showTestSuccess()
    fun showDiagnosticInterrupt()
}

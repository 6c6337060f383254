/*
 * Fingerprint test screen contract that adds four fingerprint prompts and results to the base test
 * view, with every command keeping only the latest state.
 */
package com.ralmefen.diagnosticsdk.hardware.fingerprint

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SingleStateStrategy::class)
interface FpView : BaseTestView {
    fun showTouchFingerprint()
    fun showFingerprintNotFound()
    fun showFingerprintError(errId: Int, errString: String)
    fun showSkipTestInfoDialog()
}

package com.ralmefen.diagnosticsdk.hardware.accounts

import com.ralmefen.diagnosticsdk.base.BaseTestView
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies SingleStateStrategy to the methods declared here, so replay keeps only the latest
 * screen.
 */
@StateStrategyType(SingleStateStrategy::class)
interface AccountsView: BaseTestView {

    fun showSearching()

    fun showAccounts(count: Int)
}

/*
 * Links network connectivity to the presenter's socket work: it subscribes when a network becomes
 * available and cancels the socket job when one is lost.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkAvailableCallback(
    private val presenter: AppearanceAssessmentPresenter
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        presenter.subscribeWebSockShopizer()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Nothing is cancelled when jobSocket is null.
        presenter.jobSocket?.cancel()
    }
}

/*
 * Supplies the presenter's SDK access token through a suspending call, and never returns null.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.DiagnosticSdk

/**
 * Fetches an access token via DiagnosticSdk.getAccessToken().
 */
internal class AccessTokenFetcher(private val presenter: AppearanceAssessmentPresenter) {

    suspend operator fun invoke(): String {
        val sdk: DiagnosticSdk = presenter.sdk
        // A missing (null) token comes back as an empty string.
        return sdk.getAccessToken().orEmpty()
    }
}

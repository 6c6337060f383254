/*
 * Shows the visual-success screen with the session's offer price and the presenter's offer
 * parameters.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO

internal class ShowDefaultOfferAction(
    private val presenter: AppearanceAssessmentPresenter,
    private val session: SellSessionDTO
) {
    operator fun invoke() {
        presenter.apply {
            // Throws NullPointerException if the presenter's offerParams is still null at this
            // point.
            viewState.showVisualSuccess(
                offerPrice = session.offerPrice,
                params = offerParams!!
            )
        }
    }
}

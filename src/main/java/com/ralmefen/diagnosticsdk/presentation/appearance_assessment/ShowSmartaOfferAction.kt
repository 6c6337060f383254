/*
 * Shows the split offer on the view: the session offer price, the smarta amount and the client
 * amount, each passed through getFormattedNumberValue with a non-breaking space, together with the
 * presenter's offer parameters.
 */
package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.SellSessionDTO
import com.ralmefen.diagnosticsdk.utils.split_price.FormattedNumberValue

internal class ShowSmartaOfferAction(
    private val presenter: AppearanceAssessmentPresenter,
    private val session: SellSessionDTO,
    private val smartaAmount: String,
    private val clientAmount: String
) {
    operator fun invoke() {
        presenter.apply {
            // Unlike the default offer, a null offerParams is accepted here: isSelfBuyout falls
            // back to false and params is passed on as null.
            viewState.showSmartaOffer(
                FormattedNumberValue.getFormattedNumberValue(session.offerPrice, '\u00a0'),
                FormattedNumberValue.getFormattedNumberValue(smartaAmount, '\u00a0'),
                FormattedNumberValue.getFormattedNumberValue(clientAmount, '\u00a0'),
                isSelfBuyout = offerParams?.isSelfBuyout ?: false,
                params = this.offerParams
            )
        }
    }
}

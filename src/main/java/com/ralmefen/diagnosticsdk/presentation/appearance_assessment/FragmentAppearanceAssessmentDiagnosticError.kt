package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.ResultPartnerNotRedeemBinding

internal fun FragmentAppearanceAssessment.showDiagnosticErrorViews(
    view: View,
    parameters: OfferParameters,
) {
    // Binds to an already inflated view; the layout must hold the result screen ids.
    with(ResultPartnerNotRedeemBinding.bind(view)) {
        // A null flag counts as not self-buyout.
        isSelfBuyout = parameters.isSelfBuyout == true

        if (isSelfBuyout) {
            // For self-buyout the description is pinned to the bottom of body, with zero margin,
            // through a cloned constraint set.
            val constraintSet = ConstraintSet().apply {
                clone(body)

                connect(
                    R.id.phone_description,
                    ConstraintSet.BOTTOM,
                    R.id.body,
                    ConstraintSet.BOTTOM,
                    0,
                )
            }

            constraintSet.applyTo(body)
        }

        phoneDescription.text = parameters.modelDescription
        civiBalVisual.text = parameters.visualRating
        civiBalTech.text = parameters.techRating
        // The download button is shown only when the flag is exactly true.
        downloadOrder.visibility = when (FlagsmithShell.isOfferReportSellEnabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        downloadOrder.setOnClickListener { checkOrderIsExist() }
    }
}

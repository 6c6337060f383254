package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.util.Log
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.utils.toToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppearanceAssessmentPresenter.acceptOffer() {
    val saleId = sdk.saleId
    val token = sdk.token.toToken()
    try {
        viewState.setVisibleProgressBar(visible = true)
        // The use case runs on the IO dispatcher; the result is handled back on the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            acceptOfferUseCase.executeCoroutineSafe(saleId, token)
        }
        // Both error variants show the same error; only Success reports the accepted offer.
        when (response) {
            is ResultWrapper.NetworkError -> viewState.showError()
            is ResultWrapper.GenericError -> viewState.showError()
            is ResultWrapper.Success -> {
                viewState.b2bOfferAccepted()
            }
        }
        // The progress bar is hidden only on this normal path; when an exception is caught, it
        // stays visible.
        viewState.setVisibleProgressBar(visible = false)
    } catch (e: Exception) {
        Log.e("exception", e.message.toString())
        viewState.showError()
    }
}

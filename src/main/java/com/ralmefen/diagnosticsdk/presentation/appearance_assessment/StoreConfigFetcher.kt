package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.StoreTokenResponse

/**
 * Returns the wrapped result unchanged, so callers handle each error variant.
 */
internal suspend fun AppearanceAssessmentPresenter.fetchStoreConfig(token: String, storeCode: String): ResultWrapper<StoreTokenResponse> =
    checkStoreConfigUseCase.executeCoroutineSafe(token, storeCode)

package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

/**
 * Arguments pass to getQrCodeUseCase in this exact order: saleId, action, token.
 */
internal suspend fun AppearanceAssessmentPresenter.getQRCodeResponse(
    saleId: String,
    action: String,
    token: String
) = getQrCodeUseCase.executeCoroutineSafe(
    saleId,
    action,
    token
)

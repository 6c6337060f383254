package com.ralmefen.diagnosticsdk.presentation.appearance_assessment

import android.net.Uri
import com.ralmefen.diagnosticsdk.entity.FileData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.utils.toToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppearanceAssessmentPresenter.downloadReportFile(reportUid: String, uri: Uri) {
    val accessToken = sdk.getAccessToken().toToken().orEmpty()
    // Network and generic errors are ignored silently; no error is shown.
    when(val responseWrapper = getReportUseCase.executeCoroutineSafe(reportUid, accessToken)) {
        is ResultWrapper.NetworkError -> {}
        is ResultWrapper.GenericError -> {}
        is ResultWrapper.Success -> {
            val fileData = responseWrapper.value as FileData
            saveFile(fileData.data, uri)
        }
    }
    // The progress bar is hidden on the main dispatcher whatever the result.
    withContext(Dispatchers.Main) { viewState.setVisibleProgressBar(visibility = false) }
}

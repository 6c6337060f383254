/*
 * Downloads a report as Base64 through the report use case, decodes it into a content URI the
 * caller supplies, and publishes Loading, Success or Error through a StateFlow that the view
 * collects. It also exchanges the stored refresh token for new tokens and saves both on the sdk
 * object. It builds the purchase page link for an order type and reads a report uid from JSON sent
 * by the page. getOrder runs on an IO coroutine, so state changes are emitted from a background
 * thread, which StateFlow allows.
 */
package com.ralmefen.diagnosticsdk.presentation.buy_order

import android.net.Uri
import android.util.Base64
import android.widget.Toast

import androidx.core.os.bundleOf

import com.ralmefen.diagnosticsdk.base.BaseFullscreenPresenter
import com.ralmefen.diagnosticsdk.entity.RefreshTokenData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.web_view.DefaultResponse
import com.ralmefen.diagnosticsdk.usecase.GetReportUseCase
import com.ralmefen.diagnosticsdk.utils.UIState
import com.ralmefen.diagnosticsdk.utils.toToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import moxy.InjectViewState

@InjectViewState
class BuyOrderPresenter : BaseFullscreenPresenter<BuyOrderView>() {

    var orderType: String? = null

    private val getReportUseCase = GetReportUseCase(sdk.shopizerService)
    val refreshAccessTokenUseCase = RefreshAccessTokenUseCase(sdk.authorizeService)

    /**
     * Starts at Loading so collectors get a value before any request runs; only showData writes
     * it.
     */
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading)
    val uiState: StateFlow<UIState>
        get() = _uiState

    fun showData(data: UIState) {
        _uiState.value = data
    }

    /**
     * Emits Loading first. On success, saveFile emits the final Success or Error. Network and
     * generic failures both end in the same Error message.
     */
    fun getOrder(reportUid: String, uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            showData(UIState.Loading)
            // A missing access token is sent as an empty string instead of stopping the request.
            val token = sdk.getAccessToken().toToken()
            when (val result = getReportUseCase.executeCoroutineSafe(reportUid, token.orEmpty())) {
                is ResultWrapper.Success -> {
                    saveFile(result.value.data, uri)
                }
                is ResultWrapper.NetworkError -> {
                    showData(UIState.Error("Ошибка сохранения отчета"))
                }
                is ResultWrapper.GenericError -> {
                    showData(UIState.Error("Ошибка сохранения отчета"))
                }
            }
        }
    }

    private fun saveFile(input: String, uri: Uri?) {
        if (uri != null) {
            try {
                // use closes the stream even when write throws, and the IOException is then turned
                // into the Error state below.
                val output = context.contentResolver.openOutputStream(uri)
                output?.use {
                    it.write(Base64.decode(input, Base64.DEFAULT))
                    it.flush()
                }
                // The Success bundle holds only the key "file" mapped to an empty string.
                showData(UIState.Success(bundle = bundleOf("file" to "")))
            } catch (e: IOException) {
                showData(UIState.Error("Ошибка сохранения отчета"))
                e.printStackTrace()
            }
        }
    }

    /**
     * A null refresh token is sent as an empty string. Either failure shows a short toast when a
     * context exists and returns null, so callers test the result for null.
     */
    suspend fun refreshAccessToken(refreshToken: String?): RefreshTokenData? {
        return when (val result = refreshAccessTokenUseCase.executeCoroutineSafe(refreshToken.orEmpty())) {
            is ResultWrapper.Success -> {
                result.value
            }
            is ResultWrapper.NetworkError -> {
                context?.let {
                    Toast.makeText(
                        it,
                        "Ошибка обновления токена",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                null
            }
            is ResultWrapper.GenericError -> {
                context?.let {
                    Toast.makeText(
                        it,
                        "Ошибка обновления токена",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                null
            }
        }
    }

    /**
     * Gson throws on malformed JSON, and nothing here catches it.
     */
    fun getResultUid(json: String): String {
        val result = Gson().fromJson(json, DefaultResponse::class.java)
        return result.params.reportUid
    }

    /**
     * LITE maps to the functional-report page, while BASE and PREMIUM share the final-offer page.
     * Any other type, including null, yields an empty string.
     */
    fun getLink(orderType: String?, saleId: String?): String {
        return if (orderType == FragmentBuyOrder.ORDER_TYPE_LITE) {
            "https://marketplace.example/mobile/report/buy-functional?sell_session_id=$saleId"
        } else if (orderType == FragmentBuyOrder.ORDER_TYPE_BASE || orderType == FragmentBuyOrder.ORDER_TYPE_PREMIUM) {
            "https://marketplace.example/mobile/report/buy?sell_session_id=$saleId&report_from=FINAL_OFFER"
        } else ""
    }

    /**
     * Saves the new access and refresh tokens before returning the access token. It returns null
     * when the exchange fails, and also on any exception, which is recorded in Crashlytics.
     */
    suspend fun refreshToken(): String? {
        return try {
            val refreshToken = sdk.getRefreshToken()
            val resultAuth = refreshAccessToken(refreshToken)
            resultAuth?.let {
                sdk.setAccessToken(it.accessToken)
                sdk.setRefreshToken(it.refreshToken)
                it.accessToken
            } ?: run {
                null
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

}

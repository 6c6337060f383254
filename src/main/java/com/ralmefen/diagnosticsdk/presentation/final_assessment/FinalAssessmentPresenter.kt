/*
 * Drives the final assessment screen once diagnostics finish. getModelDevice marks the session
 * completed, fetches a preoffer price and the device sale info on the IO dispatcher, and passes
 * both to parseResultAndShowThis, which picks a view method from the next step and the device
 * grade. checkOrderIsExist looks for a lite-tariff order and either asks the view to download its
 * report or navigates to ordering. downloadFile fetches a report and saveFile writes its
 * Base64-decoded content to a content URI. checkOrderIsExist reads sdk.token, which getModelDevice
 * sets from the access token.
 */
package com.ralmefen.diagnosticsdk.presentation.final_assessment

import android.net.Uri
import android.util.Base64

import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.base.BaseTestPresenter
import com.ralmefen.diagnosticsdk.domain.model.SessionData
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DeviceSaleInfo
import com.ralmefen.diagnosticsdk.presentation.buy_order.FragmentBuyOrder
import com.ralmefen.diagnosticsdk.usecase.CheckOrderIsExistUseCase
import com.ralmefen.diagnosticsdk.usecase.GetDeviceInfoUseCase
import com.ralmefen.diagnosticsdk.usecase.GetModelPreofferUseCase
import com.ralmefen.diagnosticsdk.usecase.GetReportUseCase
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.toToken

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import moxy.InjectViewState

@InjectViewState
class FinalAssessmentPresenter : BaseTestPresenter<FinalAssessmentView>() {
    private val getReportUseCase = GetReportUseCase(sdk.shopizerService)

    private val checkOrderIsExistUseCase = CheckOrderIsExistUseCase(sdk.shopizerService)

    fun getFinalAssessment(saleId: String, token: String) {
    }

    private val getModelPreofferUseCase = GetModelPreofferUseCase(sdk.shopizerService)
    private val getDeviceInfoUseCase = GetDeviceInfoUseCase(sdk.shopizerService)

    fun getModelDevice() {
        // A new Main-dispatcher scope is created on each call, and the work leaves the main thread
        // only for the two network requests.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // The session is saved as DIAGNOSTICS_COMPLETED before any request, so that status is
            // stored even when both requests fail.
            sdk.storeManager.saveSession(
                SessionData(
                    id = sdk.saleId,
                    status = SessionData.Status.DIAGNOSTICS_COMPLETED,
                    updatedAt = System.currentTimeMillis()
                )
            )
            val accessToken = sdk.getAccessToken()
            val saleId = sdk.saleId
            // The token is kept on sdk so checkOrderIsExist can reuse it later through sdk.token.
            sdk.token = accessToken
            // The two requests run one after the other, price first. Each returns null on a
            // generic or network error.
            val price = withContext(Dispatchers.IO) {
                getModelPreoffer(saleId, accessToken.toToken())
            }
            val info = withContext(Dispatchers.IO) {
                getDeviceInfo(saleId, accessToken.toToken())
            }
            // Both results are needed. For example, a valid price with null info still ends in
            // showError, and nothing is parsed.
            if (info == null || price == null) {
                viewState.showError()
                return@launch
            }
            // The channel is stored before parsing because the price-visibility check in
            // parseResultAndShowThis reads sdk.getChannel().
            info?.channel?.let {
                sdk.setChannel(it)
            }
            parseResultAndShowThis(info, price!!)
        }
    }

    /**
     * Maps the wrapper to a plain value, with null for either error kind, so callers only need a
     * null check.
     */
    suspend fun getDeviceInfo(saleId: String, token: String?): DeviceSaleInfo? {
        val result = getDeviceInfoUseCase.executeCoroutineSafe(saleId, token)
        return when (result) {
            is ResultWrapper.GenericError -> null
            is ResultWrapper.NetworkError -> null
            is ResultWrapper.Success -> result.value
        }
    }

    suspend fun getModelPreoffer(saleId: String, token: String?): BestPreofferPrice? {
        val result = getModelPreofferUseCase.executeCoroutineSafe(saleId, token)
        return when (result) {
            is ResultWrapper.Success -> return result.value
            is ResultWrapper.GenericError -> null
            is ResultWrapper.NetworkError -> null
        }
    }
    /**
     * Routes on nextStep and then on deviceGrade. A null for either becomes "", which matches no
     * branch, so the view is not updated. For example, VISUAL_DIAGNOSTIC with grade B builds a
     * success state, while grade D shows showStateGradeD under either step.
     */
    private suspend fun parseResultAndShowThis(
        deviceSaleInfo: DeviceSaleInfo,
        price: BestPreofferPrice
    ) {
        when (deviceSaleInfo.nextStep ?: "") {
            "NONE" -> {
                when (deviceSaleInfo.deviceGrade ?: "") {
                    "A", "B", "C" -> {
                        withContext(Dispatchers.Main) {
                            viewState.showNoneNoGradeD(deviceSaleInfo.functionalCivi.toString())
                        }
                    }
                    "D" -> {
                        withContext(Dispatchers.Main) {
                            viewState.showStateGradeD(deviceSaleInfo.functionalCivi.toString())
                        }
                    }
                    else -> {

                    }
                }
            }
            "VISUAL_DIAGNOSTIC" -> {
                when (deviceSaleInfo.deviceGrade ?: "") {
                    "A", "B", "C" -> {
                        // The model label joins manufacturer, model and storage. For example,
                        // manufacturer X, model Y and storage 128 give "X Y, 128" followed by the
                        // unit suffix. The price is visible only when the channel flag allows it
                        // and selfBuyout is not true, so a null selfBuyout still allows it.
                        val state = StateSuccessModel(
                            variantPrice = deviceSaleInfo.preofferPrice,
                            techGrade = deviceSaleInfo.functionalCivi.toString(),
                            model = (
                                price.manufacturer ?: ""
                            ) +
                                " " +
                                (price.model ?: "") +
                                ", " +
                                price.storage?.toString() +
                                " ГБ",
                            isMatchingModel = deviceSaleInfo.modelMatch,
                            isSelfBuyout = deviceSaleInfo.selfBuyout,
                            isPriceVisible = FlagsmithShell.isPriceVisible(sdk.getChannel()) &&
                                deviceSaleInfo.selfBuyout != true
                        )
                        withContext(Dispatchers.Main) {
                            viewState.showStateSuccessToGoVisual(state)
                        }
                    }
                    "D" -> {
                        withContext(Dispatchers.Main) {
                            viewState.showStateGradeD(deviceSaleInfo.functionalCivi.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * As a suspend function, it runs in the caller's coroutine, so this first progress-bar call
     * runs on the caller's dispatcher.
     */
    suspend fun checkOrderIsExist() {
        try {
            viewState.setVisibleProgressBar(true)
            val saleId = sdk.saleId
            val token = sdk.token.toToken()
            val result = withContext(Dispatchers.IO) {
                checkOrderIsExistUseCase.executeCoroutineSafe(
                    saleId,
                    token
                )
            }

            // The progress bar is hidden after this branch, whatever the result.
            if (result is ResultWrapper.Success) {
                // Takes the first order whose tariff equals ORDER_TYPE_LITE. A success with an
                // empty list therefore leads to navigation rather than a download.
                val item = result.value.firstOrNull {
                    it.reportTariff.tariff == FragmentBuyOrder.ORDER_TYPE_LITE
                }
                if (item != null) {
                    viewState.downloadFile(item.reportUid)
                } else {
                    withContext(Dispatchers.Main) {
                        viewState.navigateToOrderByFragment()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                viewState.setVisibleProgressBar(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The report request runs on an IO scope. The file is written only on success, but the
     * progress bar is hidden in every case.
     */
    fun downloadFile(reportUid: String, uri: Uri) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // The token comes fresh from sdk.getAccessToken() rather than from the cached
            // sdk.token.
            val result = getReportUseCase.executeCoroutineSafe(reportUid, sdk.getAccessToken().toToken())
            if (result is ResultWrapper.Success) {
                saveFile(result.value.data, uri)
            }
            withContext(Dispatchers.Main) {
                viewState.setVisibleProgressBar(false)
            }
        }
    }

    /**
     * A null uri skips writing and the toast. The data arrives as Base64 text and is decoded
     * before it is written.
     */
    private fun saveFile(inData: String, uri: Uri?) {
        if (uri != null) {
            try {
                context.applicationContext.contentResolver.openOutputStream(uri)?.use {
                    it.write(Base64.decode(inData, Base64.DEFAULT))
                    it.flush()
                }
                // The toast is posted to Main because saveFile is called from downloadFile's IO
                // coroutine.
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    viewState.showToastComplete()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads sdk.currentBuildType on every access rather than caching it.
     */
    val currentBuildType: ReleaseType
        get() = sdk.currentBuildType

    override fun attachView(view: FinalAssessmentView?) {
        super.attachView(view)
    }
}

/*
 * Fetches the best pre-offer price for a sale and passes it to the proceed screen as display
 * strings. A call to getBestPreofferPrice builds a request from the device's build data and runs
 * the use case on an IO coroutine. On success it formats a device label and a price label, reads
 * the price-visibility flag for the SDK channel, and hands all three to the view on the main
 * thread. Both error kinds lead to the same showError call. The presenter also reads and writes
 * state on the shared SDK instance.
 */
package com.ralmefen.diagnosticsdk.presentation.proceed

import android.os.Build
import com.ralmefen.diagnosticsdk.DiagnosticSdk
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.entity.ResultWrapper
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPreofferPrice
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.BestPriceToDeviceRequest
import com.ralmefen.diagnosticsdk.usecase.GetBestPreofferPriceUseCase
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import com.ralmefen.diagnosticsdk.utils.Utils
import com.ralmefen.diagnosticsdk.utils.split_price.FormattedNumberValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ProceedPresenter : MvpPresenter<ProceedView>() {
    /**
     * Shared SDK instance that supplies the diagnostic service, the channel, the build type and
     * the sale session id.
     */
    val sdk = DiagnosticSdk.getSdkInstance()
    private val getBestPreofferPriceUseCase = GetBestPreofferPriceUseCase(sdk.diagnosticService)

    fun getBestPreofferPrice(saleId: String) {
        // Each call makes its own IO scope, so repeated calls run their requests in parallel.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // Device identity comes from android.os.Build fields plus the internal storage size.
            val getBestPriceToDeviceRequest = BestPriceToDeviceRequest(
                brand = Build.BRAND,
                modelName = Build.PRODUCT,
                modelVersion = Build.MODEL,
                storage = Utils.getInternalMemorySize(),
            )

            val resultWrapper =
                getBestPreofferPriceUseCase.executeCoroutineSafe(saleId, getBestPriceToDeviceRequest)
            when (resultWrapper) {
                is ResultWrapper.Success<*> -> {
                    // The cast throws ClassCastException if a Success carries some other type.
                    val bestPreofferPrice: BestPreofferPrice = resultWrapper.value as BestPreofferPrice
                    val manufacturer = bestPreofferPrice.manufacturer
                    val model = bestPreofferPrice.model ?: ""
                    val storage = bestPreofferPrice.storage ?: ""
                    // Null model or storage becomes an empty string, so a null model gives
                    // "<manufacturer> , 64 ГБ".
                    val brandModelStr = "$manufacturer $model, $storage ГБ"
                    val bestPrice = getMaxPrice(bestPreofferPrice.preofferPrice)
                    val channel = sdk.getChannel()
                    // The flag is read on the IO thread before switching, so the main-thread block
                    // only touches the view.
                    val isPriceVisible = FlagsmithShell.isPriceVisible(channel)
                    withContext(Dispatchers.Main) {
                        // A selfBuyout of true always hides the price. Null or false leaves the
                        // choice to the channel flag.
                        viewState.getDeviceInformation(
                            bestPrice,
                            brandModelStr,
                            if (bestPreofferPrice.selfBuyout == true) false else isPriceVisible
                        )
                    }
                }

                is ResultWrapper.GenericError -> {
                    // viewState must be called on the main thread, so every branch switches
                    // dispatcher first.
                    withContext(Dispatchers.Main) {
                        viewState.showError()
                    }
                }

                is ResultWrapper.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        viewState.showError()
                    }
                }
            }
        }
    }

    /**
     * Expects a range such as "1000-5000" and shows only the upper bound, e.g. "до 5 000 ₽" if the
     * formatter groups digits; input without a "-" shows that single value.
     */
    private fun getMaxPrice(priceVariants: String?): String {
        var returnStr = ""
        if (priceVariants != null) {
            val variants = priceVariants.split("-")
            FormattedNumberValue.getFormattedNumberValue(variants.get(0).trim())

            returnStr = "до ${FormattedNumberValue.getFormattedNumberValue(variants.getOrElse(1) { variants[0] }.trim())} ₽"
        } else {
            // A null price range shows this fixed label in place of a number.
            returnStr = "НЕ ОПРЕДЕЛЕНА"
        }
        return returnStr
    }

    fun getCurrentBuildType(): ReleaseType {
        return sdk.getCurrentBuildType()
    }

    fun setSellSessionId(saleId: String) {
        // Writes straight to the shared SDK, so every later user of saleSessionId sees this value.
        sdk.saleSessionId = saleId
    }
}

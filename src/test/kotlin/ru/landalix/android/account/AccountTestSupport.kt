package ru.landalix.android.account

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.landalix.android.R
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel

/** The fragment MainActivity's navigation host shows now. */
fun MainActivity.shownFragment(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** A prompt() call as a page would make it: the screen's WebChromeClient gets the message; the answer lands in the result. */
fun WebView.pagePrompt(message: String, url: String? = shadowOf(this).lastLoadedUrl): JsPromptResult {
    val result = JsPromptResult(JsResult.ResultReceiver { })
    shadowOf(this).webChromeClient!!.onJsPrompt(this, url, message, "", result)
    return result
}

/** An anonymous cart holding one product, added and stored as the catalog does; returns its code. */
fun anonymousCart(productId: Int = 1002): String = runBlocking {
    val catalog = CatalogDetailViewModel(RuntimeEnvironment.getApplication())
    val added = catalog.addPhoneToBasketUseCase.executeCoroutineSafe(productId.toString())
    val code = (added as ru.landalix.android.domain.enums.ResultWrapper.Success).value
    val got = catalog.getBasketUseCase.executeCoroutineSafe(code, null)
    val basket = (got as ru.landalix.android.domain.enums.ResultWrapper.Success).value
    catalog.storeManager.saveBasketData(basket)
    code
}

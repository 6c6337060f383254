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
    // The receiver ignores the answer. Callers read it from the returned result's stringResult.
    val result = JsPromptResult(JsResult.ResultReceiver { })
    // The URL defaults to the page last loaded, as if that page had made the call.
    shadowOf(this).webChromeClient!!.onJsPrompt(this, url, message, "", result)
    return result
}

/** An anonymous cart holding one product, added and stored as the catalog does; returns its code. */
fun anonymousCart(productId: Int = 1002): String = runBlocking {
    val catalog = CatalogDetailViewModel(RuntimeEnvironment.getApplication())
    // Adding gives the cart code. The basket is then read with it and no token, as an anonymous
    // cart.
    val added = catalog.addPhoneToBasketUseCase.executeCoroutineSafe(productId.toString())
    // Any result but Success fails here with a ClassCastException.
    val code = (added as ru.landalix.android.domain.enums.ResultWrapper.Success).value
    val got = catalog.getBasketUseCase.executeCoroutineSafe(code, null)
    val basket = (got as ru.landalix.android.domain.enums.ResultWrapper.Success).value
    // Stored as the catalog stores it, so the app finds this cart as its own.
    catalog.storeManager.saveBasketData(basket)
    code
}

/** A camera frame showing [text] as a QR code, black on white. */
fun qrFrame(text: String): android.graphics.Bitmap {
    val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
    // Pixel i sits at column i % width and row i / width. With width 300, i = 301 is column 1 of
    // row 1.
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
    return android.graphics.Bitmap.createBitmap(pixels, matrix.width, matrix.height, android.graphics.Bitmap.Config.ARGB_8888)
}

/**
 * Branch's link service is not reachable from this host, so a re-init would end in a network error: here it answers at
 * once, on the main thread, as Branch does for a link it did not make (no "$fallback_url" in the values).
 */
@org.robolectric.annotation.Implements(io.branch.referral.Branch.InitSessionBuilder::class)
class ShadowBranchSessionBuilder {
    /**
     * The builder being shadowed. withCallback returns it so calls can go on chaining.
     */
    @org.robolectric.annotation.RealObject
    lateinit var real: io.branch.referral.Branch.InitSessionBuilder
    private var listener: io.branch.referral.Branch.BranchReferralInitListener? = null

    @org.robolectric.annotation.Implementation
    fun withCallback(callback: io.branch.referral.Branch.BranchReferralInitListener?): io.branch.referral.Branch.InitSessionBuilder {
        // Kept for reInit. Nothing else about the builder changes.
        listener = callback
        return real
    }

    @org.robolectric.annotation.Implementation
    fun reInit() {
        // With no callback set, there is no one to answer.
        val callback = listener ?: return
        // Posted rather than called, so the answer comes when the main looper is idled, after
        // reInit has returned.
        android.os.Handler(android.os.Looper.getMainLooper()).post { callback.onInitFinished(org.json.JSONObject().put("+clicked_branch_link", false), null) }
    }
}

/** The app's DataStore outlives a test in this JVM: each test starts as a fresh install, signed out and without a cart. */
fun clearStoredData() = runBlocking { ru.landalix.android.presentation.ui.viewmodel.basket.BasketViewModel().storeManager.clearStorage() }

/*
 * Routes analytics events to Firebase Analytics. pushEvent matches the concrete BaseEvent type and
 * calls one private builder for it. Each builder packs the phone and email hashes, plus any fields
 * the event carries, into a Bundle and hands it to push. push calls FirebaseAnalytics.logEvent
 * under a name taken from the companion constants. The logger keeps no state beyond the injected
 * FirebaseAnalytics instance, so its calls need no particular order. Most builders turn null
 * hashes into empty strings, while the two item builders pass nulls through.
 */
package com.ralmefen.diagnosticsdk.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implements BaseLogger on top of a FirebaseAnalytics instance supplied by the caller; every event
 * this class sends goes through that one instance.
 */
class FirebaseLogger(private val firebaseAnalytics: FirebaseAnalytics) : BaseLogger {

    /**
     * Dispatches on the runtime class of event. The when is a statement with no else branch, so an
     * event type not matched here is dropped without logging anything or throwing. The hashes are
     * forwarded unchanged, and each builder decides how it stores a null.
     */
    override fun pushEvent(
        context: Context,
        event: BaseEvent,
        phoneHash: String?,
        emailHash: String?
    ) {
        when (event) {
            is AuthEvent -> auth(phoneHash, emailHash)
            is StartSessionEvent -> if (event.isQR)
                startSessionWithQR(phoneHash, emailHash)
            else startSessionWithoutQR(phoneHash, emailHash)
            is SurveyStartEvent -> surveyStart(phoneHash, emailHash)
            is SurveyDoneEvent -> surveyDone(phoneHash, emailHash)
            is DiagnosticStartEvent -> diagnosticStart(phoneHash, emailHash)
            is SimTestStartEvent -> simTestStart(phoneHash, emailHash)
            is SimTestDoneEvent -> simTestDone(phoneHash, emailHash)
            is SimTestSkipEvent -> simTestSkip(phoneHash, emailHash)
            is DiagnosticDoneEvent -> diagnosticDone(phoneHash, emailHash)
            is VisualDiagnosticDoneEvent -> visualDiagnosticDone(phoneHash, emailHash)
            is FinalOfferCreatedEvent -> offerCreated(phoneHash, emailHash)
            is ReportPurchaseEvent -> reportDownload(phoneHash, emailHash, event.type)
            is DeviceSoldEvent -> saleSuccess(phoneHash, emailHash)
            is InvoiceEnteredEvent -> invoiceEntered(phoneHash, emailHash)
            is ViewItemEvent -> viewItem(
                event.id,
                event.name,
                event.category,
                event.brand,
                event.currency,
                event.price,
                event.variant,
                phoneHash,
                emailHash
            )
            is AddToCartEvent -> addToCart(
                event.id,
                event.name,
                event.category,
                event.brand,
                event.currency,
                event.price,
                event.variant,
                event.quantity,
                phoneHash,
                emailHash
            )
            is DiagnosticStepSkipEvent -> diagnosticStepSkip(
                phoneHash,
                emailHash,
                event.testName,
                event.batteryLevel
            )
            is DiagnosticStepOpenEvent -> diagnosticStepOpen(
                phoneHash,
                emailHash,
                event.testName,
                event.batteryLevel
            )
            is DiagnosticStepSuccessEvent -> diagnosticStepSuccess(
                phoneHash,
                emailHash,
                event.testName,
                event.batteryLevel
            )
        }
    }

    /**
     * Builds the common two-key payload. A null phoneHash or emailHash is stored as an empty
     * string, so both keys are always present as strings. The auth, survey, diagnostic start and
     * done, SIM test, offer, sale and invoice builders below repeat this same shape under their
     * own event names.
     */
    private fun visualDiagnosticDone(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(VISUAL_DIAGNOSTIC_DONE, bundle)
    }

    /**
     * Sends the literal category "WIthoutQR" under the shared "start_session" name; this string,
     * not the event name, is what separates the path without QR.
     */
    private fun startSessionWithoutQR(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to "WIthoutQR"
        )
        push(START_SESSION_WITHOUT_QR, bundle)
    }

    /**
     * Counterpart of the builder above: same event name and hash keys, but with category "QR".
     */
    private fun startSessionWithQR(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to "QR"
        )
        push(START_SESSION_WITH_QR, bundle)
    }

    /**
     * Reached for AuthEvent and logged as "auth_success".
     */
    private fun auth(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(AUTH, bundle)
    }

    private fun surveyStart(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SURVEY_START, bundle)
    }

    private fun surveyDone(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SURVEY_DONE, bundle)
    }

    private fun diagnosticStart(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(DIAGNOSTIC_START, bundle)
    }

    /**
     * The three SIM test builders (start, done, skip) send only the two hashes; which outcome
     * happened is carried by the event name alone.
     */
    private fun simTestStart(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SIM_TEST_START, bundle)
    }

    private fun simTestDone(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SIM_TEST_DONE, bundle)
    }

    private fun simTestSkip(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SIM_TEST_SKIP, bundle)
    }

    private fun diagnosticDone(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(DIAGNOSTIC_DONE, bundle)
    }

    private fun offerCreated(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(OFFER_CREATED, bundle)
    }

    /**
     * Unlike the hashes, type gets no default, so a null type is stored as a null event_category
     * value rather than as an empty string.
     */
    private fun reportDownload(
        phoneHash: String?,
        emailHash: String?,
        type: String?
    ) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to type
        )
        push(REPORT_DOWNLOAD, bundle)
    }

    /**
     * Reached from DeviceSoldEvent and logged as "sale_success".
     */
    private fun saleSuccess(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(SALE_SUCCESS, bundle)
    }

    private fun invoiceEntered(phoneHash: String?, emailHash: String?) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: "")
        )
        push(INVOICE_ENTERED, bundle)
    }

    /**
     * Fills the standard FirebaseAnalytics item parameters from the ViewItemEvent fields. Here the
     * hashes and all string fields go into the Bundle as given, so a null hash appears as a null
     * value, not as the empty string the other builders use.
     */
    private fun viewItem(
        id: String?,
        name: String?,
        category: String?,
        brand: String?,
        currency: String?,
        price: Double?,
        variant: String?,
        phoneHash: String?,
        emailHash: String?

    ) {
        // A missing price becomes 0.0, so PRICE always holds a Double. For example, price = null
        // sends 0.0 and price = 19.99 sends 19.99.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to id,
            FirebaseAnalytics.Param.ITEM_NAME to name,
            FirebaseAnalytics.Param.ITEM_CATEGORY to category,
            FirebaseAnalytics.Param.ITEM_VARIANT to variant,
            FirebaseAnalytics.Param.ITEM_BRAND to brand,
            FirebaseAnalytics.Param.PRICE to (price ?: 0.0),
            FirebaseAnalytics.Param.CURRENCY to currency,
            USERPHONE to phoneHash,
            USERMAIL to emailHash
        )
        push(VIEW_ITEM, bundle)
    }

    /**
     * Same item payload as viewItem plus QUANTITY, a non-null Int taken directly from
     * AddToCartEvent.quantity. The other fields handle null the same way viewItem does.
     */
    private fun addToCart(
        id: String?,
        name: String?,
        category: String?,
        brand: String?,
        currency: String?,
        price: Double?,
        variant: String?,
        quantity: Int,
        phoneHash: String?,
        emailHash: String?

    ) {
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to id,
            FirebaseAnalytics.Param.ITEM_NAME to name,
            FirebaseAnalytics.Param.ITEM_CATEGORY to category,
            FirebaseAnalytics.Param.ITEM_VARIANT to variant,
            FirebaseAnalytics.Param.ITEM_BRAND to brand,
            FirebaseAnalytics.Param.PRICE to (price ?: 0.0),
            FirebaseAnalytics.Param.CURRENCY to currency,
            FirebaseAnalytics.Param.QUANTITY to quantity,
            USERPHONE to phoneHash,
            USERMAIL to emailHash
        )
        push(ADD_TO_CART, bundle)
    }

    /**
     * Shared shape of the three step events. testName goes under event_category, with null
     * becoming "". The battery level goes under chargeindicator as text: batteryLevel 57 is sent
     * as the string "57", not as a number.
     */
    private fun diagnosticStepOpen(
        phoneHash: String?,
        emailHash: String?,
        testName: String?,
        batteryLevel: Int
    ) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to (testName ?: ""),
            CHARGE_INDICATOR to batteryLevel.toString()
        )
        push(DIAGNOSTIC_STEP_OPEN, bundle)
    }

    /**
     * Same payload as diagnosticStepOpen; only the event name DiagnosticStepSkip differs.
     */
    private fun diagnosticStepSkip(
        phoneHash: String?,
        emailHash: String?,
        testName: String?,
        batteryLevel: Int

    ) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to (testName ?: ""),
            CHARGE_INDICATOR to batteryLevel.toString()
        )
        push(DIAGNOSTIC_STEP_SKIP, bundle)
    }

    /**
     * Same payload again, logged as DiagnosticStepSuccess.
     */
    private fun diagnosticStepSuccess(
        phoneHash: String?,
        emailHash: String?,
        testName: String?,
        batteryLevel: Int
    ) {
        val bundle = bundleOf(
            USERPHONE to (phoneHash ?: ""),
            USERMAIL to (emailHash ?: ""),
            EVENT_CATEGORY to (testName ?: ""),
            CHARGE_INDICATOR to batteryLevel.toString()
        )
        push(DIAGNOSTIC_STEP_SUCCESS, bundle)
    }

    /**
     * The single exit to Firebase for every builder. It is public, so callers can also log any
     * name with their own Bundle, and a null bundle is passed on to logEvent as it is.
     */
    fun push(name: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    companion object {

        /**
         * Event names used as the first argument of logEvent. Two constants share "start_session",
         * and the three step names are CamelCase while the rest are snake_case, so editing a
         * string here changes the name under which that event is recorded.
         */
        const val START_SESSION_WITHOUT_QR = "start_session"
        const val START_SESSION_WITH_QR = "start_session"
        const val AUTH = "auth_success"
        const val SURVEY_START = "survey_start"
        const val SURVEY_DONE = "survey_done"
        const val DIAGNOSTIC_START = "diagnostic_start"
        const val SIM_TEST_START = "sim_test_start"
        const val SIM_TEST_DONE = "sim_test_done"
        const val SIM_TEST_SKIP = "sim_test_skip"
        const val DIAGNOSTIC_DONE = "diagnostic_done"
        const val VISUAL_DIAGNOSTIC_DONE = "visual_diagnostic_done"
        const val OFFER_CREATED = "offer_created"
        const val REPORT_DOWNLOAD = "report_download"
        const val SALE_SUCCESS = "sale_success"
        const val INVOICE_ENTERED = "invoice_entered"
        const val VIEW_ITEM = "view_item"
        const val ADD_TO_CART = "add_to_cart"
        const val DIAGNOSTIC_STEP_OPEN = "DiagnosticStepOpen"
        const val DIAGNOSTIC_STEP_SKIP = "DiagnosticStepSkip"
        const val DIAGNOSTIC_STEP_SUCCESS = "DiagnosticStepSuccess"
        /**
         * Custom parameter keys placed in the Bundle next to the FirebaseAnalytics.Param keys that
         * the item events use.
         */
        const val USERPHONE = "userphone"
        const val USERMAIL = "usermail"
        const val EVENT_CATEGORY = "event_category"
        /**
         * Key for the battery level, which the step builders always store as a String.
         */
        const val CHARGE_INDICATOR = "chargeindicator"

        // frontal and others cameras
        const val FRONTAL_CAMERA = "frontal camera"
        /**
         * Test labels are plain lowercase strings, some with spaces or hyphens, grouped under the
         * comments above them.
         */
        const val MAIN_CAMERA = "main camera"

        // battery
        const val CHARGER = "charger"
        const val BATTERY = "battery"

        // microphone
        const val MICROPHONE = "microphone"
        const val SPEAKER_AND_MICROFONE = "speaker and microfone"

        // test that verifies buttons
        const val BACK_BUTTON = "back button"
        const val VOLUME_CHANGE = "volume change"
        const val HOME_BUTTON = "home button"
        const val POWER_BUTTON = "power button"
        const val RECENTAPPS_BUTTON = "recentapps button"

        // test connectivity
        const val BLUETOOTH = "bluetooth"
        const val WI_FI = "wi-fi"
        const val GSM = "gsm"

        // test screen touch actions
        const val SCREENTOUCH = "screentouch"
        const val MULTTOUCH = "multtouch"

        // others test
        const val ACCELEROMETER = "accelerometer"
        const val SOUND = "sound"
        const val VIBRATION = "vibration"
        const val ID_TOUCH = "id-touch"
        const val FLASHLIGHT = "flashlight"
        const val NFC = "nfc"

    }
}

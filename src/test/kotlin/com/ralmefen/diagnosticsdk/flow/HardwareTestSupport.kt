package com.ralmefen.diagnosticsdk.flow

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.common.dialog.InfoDialogFragment
import com.ralmefen.diagnosticsdk.presentation.final_assessment.FragmentFinalAssessment
import com.ralmefen.diagnosticsdk.presentation.main.DiagnosticMainActivity
import com.ralmefen.diagnosticsdk.presentation.main.RepeatDiagnosticConfirmationDialog
import com.ralmefen.diagnosticsdk.presentation.missing_tests.FragmentMissingTests
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import ru.landalix.android.finishStoreWrites
import ru.landalix.android.idleUntil

/** The screen the runner shows now. */
fun DiagnosticMainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.container_main)

/** The server's modelHasOffer brings the repeat dialog first: its cancel starts the diagnostic. */
fun DiagnosticMainActivity.startPastRepeatDialog() {
    // The dialog is added some time after start; it is waited for by tag before the cast.
    idleUntil { supportFragmentManager.findFragmentByTag("repeat_diagnostic_confirmation") != null }
    val dialog = supportFragmentManager.findFragmentByTag("repeat_diagnostic_confirmation") as RepeatDiagnosticConfirmationDialog
    // The cancel button lies in the dialog's own window, so it is looked up there and not in the
    // activity.
    dialog.dialog!!.findViewById<View>(R.id.cancel_repeat_diagnostic_button).performClick()
}

/** A running diagnostic of one seeded model ("m-test-<code>": that one test) for a new customer. */
class Diagnosis(modelId: String) {
    /**
     * Initializers run in order: customer, then the sale it starts, then the activity started with
     * both.
     */
    val customer = newCustomer()
    val sale = startSellSession(customer, modelId)
    val controller: ActivityController<DiagnosticMainActivity> =
        Robolectric.buildActivity(DiagnosticMainActivity::class.java, diagnosticIntent(customer, sale)).setup()
    /**
     * A getter, so it is always the controller's current activity.
     */
    val activity: DiagnosticMainActivity get() = controller.get()

    init {
        // A Diagnosis is ready only once the repeat dialog is past and the first test is on its
        // way.
        activity.startPastRepeatDialog()
    }

    /** The results the server recorded for the session: test code to passed. */
    fun results(): Map<String, Boolean> =
        serverCall("GET", "/api/v1/sell-sessions/$sale/resultTests", customer).getAsJsonArray("results")
            .map { it.asJsonObject }.associate { it.get("code").asString to it.get("isPassed").asBoolean }

    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling runs what the click posted before the next wait looks at the screen.
        ShadowLooper.idleMainLooper()
    }

    /** Skips the shown test: the screen's skip text, then the dialog's skip. */
    fun skipShown() {
        idleUntil { shown(R.id.missing_test) }
        click(R.id.missing_test)
        // The skip dialog may sit in a child fragment manager of the test screen, so it is
        // searched for through all levels.
        idleUntil { activity.supportFragmentManager.skipDialog()?.dialog?.isShowing == true }
        (activity.supportFragmentManager.skipDialog()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    }

    /** Skips the shown test, confirms the missing-tests list and ends the diagnostic, waiting up to [seconds] for its end. */
    fun skip(seconds: Int = 30) {
        skipShown()
        // After a skip the missing-tests screen comes up; its button confirms the skips and ends
        // the run.
        idleUntil { activity.current() is FragmentMissingTests && shown(R.id.missing_test) }
        click(R.id.missing_test)
        idleUntil(seconds) { activity.current() is FragmentFinalAssessment }
    }

    /**
     * Depth first: this manager's own dialogs first, then each fragment's children; null when none
     * is open.
     */
    private fun FragmentManager.skipDialog(): InfoDialogFragment? =
        fragments.filterIsInstance<InfoDialogFragment>().firstOrNull() ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.skipDialog() }

    /** Ends the screen, so that no presenter timer, receiver or store write of it outlives the test. */
    fun close() {
        // Lifecycle steps in Android's order, then an idle so the teardown work they post runs
        // before store writes are finished.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        finishStoreWrites()
    }
}

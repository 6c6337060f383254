/*
 * Counts elapsed seconds on a Handler and, once the count reaches TIME_TO_SHOW_SCORE, raises a
 * flag that the rating dialog is due. onCreate must be called first, because it supplies the
 * lateinit timer and the FragmentManager, and onDestroy removes the pending tick. A seconds value
 * passed to the constructor lets counting resume from there.
 */
package ru.landalix.android.presentation

import android.os.Handler
import android.util.Log

import androidx.fragment.app.FragmentManager

import ru.landalix.android.presentation.ui.dialog.ApplicationEvaluationDialogFragment

class ApplicationEvaluationManager(
    var seconds: Int = 0
) {

    var needToShowDialogue = false
    private var fragmentManager: FragmentManager? = null

    private lateinit var timer: Handler

    // Ticks once per second until TIME_TO_SHOW_SCORE is reached
    private val runnable = object : Runnable {
        override fun run() {
            seconds++
            if (seconds >= TIME_TO_SHOW_SCORE) {
                setNeedToShowDialogue()
                // Example: seeded with 179, one tick gives 180, so the flag is set and no further
                // tick is posted.
                stopManageTime()
                saveEvaluating()
            } else {
                timer.postDelayed(this, 1000L)
            }
        }
    }

    private fun saveEvaluating() {
        Log.e("Save", "save")
    }

    fun setNeedToShowDialogue() {
        needToShowDialogue = true
    }

    fun showEvaluationDialog() {
        // The flag is cleared even when no FragmentManager is set, and in that case no dialog
        // appears.
        needToShowDialogue = false
        fragmentManager?.let { manager ->
            ApplicationEvaluationDialogFragment().show(manager, "ApplicationEvaluationDialog")
        }
    }

    companion object {
        const val TIME_TO_SHOW_SCORE = 180
    }

    fun onCreate(_timer: Handler, _fragmentManager: FragmentManager) {
        fragmentManager = _fragmentManager
        timer = _timer
        startManageTime()
    }

    fun onDestroy() {
        stopManageTime()
    }

    private fun startManageTime() {
        timer.postDelayed(runnable, 1000L)
    }

    private fun stopManageTime() {
        timer.removeCallbacks(runnable)
    }

    fun getTime() = seconds

}

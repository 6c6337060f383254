/*
 * Shows a full-screen battery-state notice built from test_fail_layout, with a title, a
 * description and one visible action. newInstance puts the texts and the cancelable flag into the
 * arguments bundle and keeps the two click callbacks in fields. onCreate reads the bundle back and
 * applies the cancelable flag. onCreateDialog then inflates the layout, colors the window and
 * calls initView to bind the texts and listeners, and each handled click runs its callback and
 * then dismisses the dialog.
 */
package com.ralmefen.diagnosticsdk.hardware.battery.dailog_state_battery

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ralmefen.diagnosticsdk.R
import moxy.MvpAppCompatDialogFragment

/**
 * Bundle keys written by newInstance and read in onCreate; both sides must use the same constant.
 */
private const val ARGUMENT_TITLE = "title"
private const val ARGUMENT_TEXT_DESCRIPTION = "description"
private const val ARGUMENT_IS_CANCELABLE_BUTTERY = "cancelable"

class FragmentStateBatteryDialog: MvpAppCompatDialogFragment() {

    private val TAG = javaClass.simpleName
    private lateinit var title: String
    private lateinit var description: String
    private var dialogCancelable: Boolean = false

    /**
     * Set only by newInstance, not kept in the arguments bundle; a fragment recreated by the
     * system keeps the empty defaults, and a click then only closes the dialog.
     */
    private var clickCancel: () -> Unit = {}
    private var clickMissing: () -> Unit = {}

    companion object {

        /**
         * cancelable defaults to false, so unless the caller opts in, back press and outside touch
         * do not close the dialog.
         */
        fun newInstance(title: String, description: String, cancelable: Boolean = false,
                        onClickCancel: () -> Unit, onClickMissingTest: () -> Unit): FragmentStateBatteryDialog = FragmentStateBatteryDialog()
            .apply {
                arguments = bundleOf(
                    ARGUMENT_TITLE to title,
                    ARGUMENT_TEXT_DESCRIPTION to description,
                    ARGUMENT_IS_CANCELABLE_BUTTERY to cancelable)
                clickCancel = onClickCancel
                clickMissing = onClickMissingTest
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARGUMENT_TITLE, "Аккумулятор")
            description = it.getString(ARGUMENT_TEXT_DESCRIPTION, "")
            dialogCancelable = it.getBoolean(ARGUMENT_IS_CANCELABLE_BUTTERY, false)
        } ?: error("NotificationDialog arguments null")
        isCancelable = dialogCancelable
    }

    /**
     * Full-screen, non-transparent dialog with the material background color.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val isNotTransparentWindow = Dialog(requireContext(), android.R.style.Theme_Material_NoActionBar)
        val dialogView =
            View.inflate(
                requireContext(), R.layout.test_fail_layout, null
            )
        isNotTransparentWindow.setContentView(dialogView)
        isNotTransparentWindow.setCancelable(dialogCancelable)

        isNotTransparentWindow.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)
        isNotTransparentWindow.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)
        isNotTransparentWindow.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)))

        // Runs after onCreate has filled title and description; reading them earlier would throw
        // because they are lateinit.
        initView(dialogView)

        return isNotTransparentWindow
    }

    private fun initView(dialogView: View) {
        dialogView.findViewById<TextView>(R.id.title_fail_test).text = title
        dialogView.findViewById<TextView>(R.id.description_fail_test).text = description
        dialogView.findViewById<TextView>(R.id.move_to_settings).visibility = View.GONE

        // Hidden, so its listener (clickMissing, then dismiss) runs only if the button is made
        // visible.
        dialogView.findViewById<Button>(R.id.repeat_test_button).apply {
            visibility = View.GONE
            setOnClickListener {
                Log.e(TAG, "press on button, missing test on DialogFragment")
                clickMissing.invoke()
                dismiss()
            }
        }

        // The only visible action: it runs clickCancel, which is the empty default after
        // recreation, and then dismisses.
        dialogView.findViewById<TextView>(R.id.missing_test).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                Log.e(TAG, "press on button, cancel DialogFragment")
                clickCancel.invoke()
                dismiss()
            }
        }
    }

    /**
     * A back-press or outside-touch cancel only reaches the superclass and runs neither callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}

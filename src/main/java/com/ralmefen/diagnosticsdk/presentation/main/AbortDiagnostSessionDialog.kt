/*
 * Shows a full-screen confirmation dialog. Its layout id and cancelable flag travel in the
 * fragment arguments, while its two click callbacks live only in fields. newInstance packs the
 * arguments and stores the callbacks. onCreate reads the arguments back before onCreateDialog
 * inflates the chosen layout, and initView wires three buttons to the callbacks. While a battery
 * test is running, the window brightness comes from a configured percentage; otherwise the system
 * brightness applies.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.ralmefen.diagnosticsdk.FlagsmithShell
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.hardware.battery.service.LoadBatteryManager
import moxy.MvpAppCompatDialogFragment

class AbortDiagnostSessionDialog : MvpAppCompatDialogFragment() {

    private val TAG = this.javaClass.simpleName

    /**
     * Read from the arguments in onCreate and applied to both the fragment and the dialog; false
     * blocks cancelling by back press or outside tap.
     */
    private var dialogCancelable = false
    /**
     * Shared by the close icon and the abort button; when it is null, those clicks only dismiss.
     */
    private var clickAbort: (() -> Unit)? = null
    private var clickCancel: (() -> Unit)? = null
    /**
     * Default until onCreate replaces it with the layout argument; onCreateDialog runs after
     * onCreate, so it inflates the argument value.
     */
    private var curLayput = R.layout.fragment_sure_abort_process_tech_diagnostic


    companion object {
        fun newInstance(
            layoutId: Int? = R.layout.fragment_sure_abort_process_tech_diagnostic,
            cancelable: Boolean = false,
            onAbortClick: (() -> Unit)? = null,
            onClickCancel: (() -> Unit)? = null
        ) =
            AbortDiagnostSessionDialog().apply {
                // A null layoutId is stored as a null entry, which getInt in onCreate reads back
                // as 0 instead of a layout id.
                arguments = bundleOf(
                    ARGUMENT_IS_CANCELABLE to cancelable,
                    ARGUMENT_IS_LAYOUT to layoutId
                )
                if (onAbortClick != null) this.clickAbort = onAbortClick
                if (onClickCancel != null) this.clickCancel = onClickCancel
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw IllegalStateException through error(); newInstance always sets
        // them, so only a bare constructor call reaches that branch.
        arguments?.let {
            dialogCancelable = it.getBoolean(ARGUMENT_IS_CANCELABLE, false)
            curLayput = it.getInt(ARGUMENT_IS_LAYOUT)
        } ?: error("NotificationDialog arguments null")
        setCancelable(dialogCancelable)
        // A dialog that the system made again (rotation, process restore) has no callbacks, so its
        // abort would only close it: it is closed at once, and the close button opens a working one.
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_NoActionBar)
        val dialogView = View.inflate(requireContext(), curLayput, null)
        dialog.setContentView(dialogView)
        dialog.setCancelable(dialogCancelable)
        dialog.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)
        dialog.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)))
        // Sampled once when the dialog is built, so a later battery state change does not alter
        // the brightness of an open dialog.
        val status = LoadBatteryManager.batteryStateEvent.value
        dialog.window?.let {
            val layoutParams: WindowManager.LayoutParams = it.attributes
            if (status !is LoadBatteryManager.StateOfBattery.TestIsStart) {
                layoutParams.screenBrightness =
                    WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            } else {
                // Converts the percentage to the window's 0 to 1 range, so 80 becomes 0.8;
                // converting with toFloat before dividing keeps 50 from truncating to 0 in integer
                // division.
                layoutParams.screenBrightness =
                    FlagsmithShell.screenBrightness.toFloat() / 100
            }
            // Writing the attributes back is what makes the window apply the changed brightness;
            // editing the object alone does not.
            it.attributes = layoutParams
        }
        initView(dialogView)
        return dialog
    }

    /**
     * Every layout passed to newInstance must contain all three ids, because each lookup result is
     * used without a null check.
     */
    private fun initView(dialogView: View) {
        dialogView.apply {
            findViewById<ImageView>(R.id.close_image_button).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Runs the same callback as the abort button, so closing counts as aborting.
                    clickAbort?.invoke()
                    dismiss()
                }
            }

            findViewById<Button>(R.id.abort_session_button).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    Log.e(this@AbortDiagnostSessionDialog.TAG, "press on button, missing test on DialogFragment")
                    clickAbort?.invoke()
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.cancel_text_button).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    Log.e(this@AbortDiagnostSessionDialog.TAG, "press on button, cancel DialogFragment")
                    clickCancel?.invoke()
                    // Dismissing after the callback means the callback runs while the dialog is
                    // still attached.
                    dismiss()
                }
            }

        }
    }


    /**
     * Cancelling by back press or outside tap, possible only when cancelable is true, calls
     * neither callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}

/**
 * Bundle keys shared by newInstance and onCreate.
 */
private const val ARGUMENT_IS_CANCELABLE = "cancelable"
private const val ARGUMENT_IS_LAYOUT = "layout"

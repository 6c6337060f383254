/*
 * Shows a full-screen dialog that the user cannot cancel, offering to repeat the diagnostic. The
 * repeat button does not close the dialog; it swaps one view group for another inside the same
 * layout. Cancel runs an optional callback and then dismisses. Close finishes the whole host
 * activity. The callback can be set only through newInstance.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentRepeatDiagnosticConfirmationBinding
import moxy.MvpAppCompatDialogFragment

class RepeatDiagnosticConfirmationDialog : MvpAppCompatDialogFragment() {

    /**
     * Set only by newInstance; when null, the cancel button just dismisses the dialog.
     */
    private var clickCancel: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireContext(), android.R.style.Theme_Material_NoActionBar)

        val binding =
            FragmentRepeatDiagnosticConfirmationBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        // Together with the isCancelable override, this stops back presses and outside touches
        // from closing the dialog, so only the buttons can end it.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        dialog.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)

        dialog.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackgroundMaterial)

        // Stays inside the dialog: it hides the confirmation views and shows the failure views.
        binding.repeatDiagnosticButton.setOnClickListener {
            binding.confirmationGroup.visibility = View.GONE
            binding.diagnosticFailGroup.visibility = View.VISIBLE
        }

        binding.cancelRepeatDiagnosticButton.setOnClickListener {
            clickCancel?.invoke()
            dialog.dismiss()
        }

        binding.closeButton.setOnClickListener {
            // Does nothing if the fragment is already detached and activity is null.
            activity?.finish()
        }

        // Swallow the release of the back key
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }

        return dialog
    }

    companion object {
        fun newInstance(onClickCancel: (() -> Unit)? = null): RepeatDiagnosticConfirmationDialog {
            val dialog = RepeatDiagnosticConfirmationDialog()
            dialog.clickCancel = onClickCancel
            return dialog
        }
    }

    override fun isCancelable(): Boolean = false
}

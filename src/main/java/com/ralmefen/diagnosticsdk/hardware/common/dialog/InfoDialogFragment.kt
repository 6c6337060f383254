package com.ralmefen.diagnosticsdk.hardware.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FullscreenInfoDialogBinding
import moxy.MvpAppCompatDialogFragment

/**
 * Asked when a test is left or failed: repeat the test or skip it. The close icon repeats too.
 * The actions are held only as fields, so after the fragment is recreated both buttons just close.
 */
class InfoDialogFragment : MvpAppCompatDialogFragment() {

    private var showInfo = false
    private var onRepeat: () -> Unit = {}
    private var onSkip: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps do nothing; the user must choose repeat or skip.
        isCancelable = false
        val binding = FullscreenInfoDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // The info page is shown only when a caller asks for it; every caller now passes false.
        binding.bar.isVisible = showInfo
        binding.webView.isVisible = showInfo
        // The icon is not a dialog button, so it must dismiss the dialog itself after repeating.
        binding.closeImageView.setOnClickListener {
            onRepeat()
            dismiss()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.info_dialog_title)
            .setMessage(R.string.info_dialog_message)
            .setView(binding.root)
            .setPositiveButton(R.string.info_dialog_repeat) { _, _ -> onRepeat() }
            .setNegativeButton(R.string.info_dialog_skip) { _, _ -> onSkip() }
            .create()
    }

    companion object {
        /**
         * The test fragments name the same three arguments differently (the info flag, the repeat
         * action, the skip action), so each set of names is a parameter group here. Positional
         * callers fill the first group; a trailing lambda lands in [onSkipTest].
         */
        fun newInstance(
            showInfo: Boolean = false, positiveCallback: () -> Unit = {}, negativeCallback: () -> Unit = {},
            showInfoText: Boolean = false, onConfirmAction: () -> Unit = {}, onTestFailAction: () -> Unit = {},
            showIcon: Boolean = false, startAction: () -> Unit = {}, skipAction: () -> Unit = {},
            fullScreenView: Boolean = false, onRepeatTestClickListener: () -> Unit = {}, onSkipTestClickListener: () -> Unit = {},
            isEnable: Boolean = false, onAccept: () -> Unit = {}, onCancel: () -> Unit = {},
            isDone: Boolean = false, confirmAction: () -> Unit = {}, cancelAction: () -> Unit = {},
            isSamsung: Boolean = false, goToSettingsOpen: () -> Unit = {}, skipTest: () -> Unit = {},
            showIgnoreButton: Boolean = false, positiveButtonAction: () -> Unit = {}, negativeButtonAction: () -> Unit = {},
            onSkipTest: () -> Unit = {}
        ) = InfoDialogFragment().apply {
            // A true flag from any group shows the info page.
            this.showInfo = showInfo || showInfoText || showIcon || fullScreenView || isEnable || isDone || isSamsung || showIgnoreButton
            // Every repeat action runs in list order; defaults the caller left out do nothing.
            onRepeat = {
                listOf(positiveCallback, onConfirmAction, startAction, onRepeatTestClickListener, onAccept,
                    confirmAction, goToSettingsOpen, positiveButtonAction).forEach { it() }
            }
            // The trailing onSkipTest runs last, after the other skip actions.
            onSkip = {
                listOf(negativeCallback, onTestFailAction, skipAction, onSkipTestClickListener, onCancel,
                    cancelAction, skipTest, negativeButtonAction, onSkipTest).forEach { it() }
            }
        }
    }
}

/*
 * Shows the info layout in a bottom sheet that opens fully expanded and removes itself once swiped
 * away. onCreateDialog sets up the sheet's behaviour, onCreateView inflates the content, and
 * getTheme supplies the style the dialog is built with.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.landalix.android.R
import ru.landalix.android.databinding.DialogFragmentInfoBinding

class InfoBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val tag = "info"

        fun newInstance(): InfoBottomDialogFragment {
            return InfoBottomDialogFragment()
        }
    }

    private lateinit var rootView: DialogFragmentInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = DialogFragmentInfoBinding.inflate(inflater)
        return rootView.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // If the dialog has no design_bottom_sheet frame, it is returned as built, with no
            // forced expansion and no hide callback.
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@also
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)

            // Expanding at once skips the half-open peek state.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dismissing on STATE_HIDDEN removes the fragment once the user drags the
                    // sheet fully down.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun getTheme(): Int {
        return R.style.MyDialog
    }
}

/*
 * Base for bottom sheet dialogs that own a view binding and close themselves when swiped away.
 * Subclasses supply createBinding, onCreateView stores its result behind the binding property and
 * onDestroyView clears it, so binding is only usable between those two calls. onCreateDialog hooks
 * the sheet behavior so that reaching the hidden state dismisses the fragment, and getTheme
 * applies the app's sheet style.
 */
package ru.landalix.android.presentation.ui.util

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ru.landalix.android.R

abstract class DefaultBottomSheetDialogFragment<T: ViewBinding>: BottomSheetDialogFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    protected val binding: T get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        // Clears the window background so only the sheet's own drawable shows; when dialog is
        // null, as when the fragment is not shown as a dialog, this step is skipped.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment instance lives on.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the sheet container view is not found, the dialog is returned without the hide
        // listener.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return dialog
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    // A sheet dragged fully down ends hidden while the fragment would stay;
                    // dismiss removes it.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                }
            }

        })

        return dialog

    }

    private fun getWindowHeight(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

    private fun getWindowWidth(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }

    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            requireContext(),
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()
        val currentMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        val bottomSheetBackground = bottomSheet.background
        if (bottomSheetBackground is MaterialShapeDrawable) {
            currentMaterialShapeDrawable.initializeElevationOverlay(requireContext())
            currentMaterialShapeDrawable.fillColor = bottomSheetBackground.fillColor
            currentMaterialShapeDrawable.tintList = bottomSheetBackground.tintList
            currentMaterialShapeDrawable.elevation = bottomSheetBackground.elevation
            currentMaterialShapeDrawable.strokeWidth = bottomSheetBackground.strokeWidth
            currentMaterialShapeDrawable.strokeColor = bottomSheetBackground.strokeColor
        }
        return currentMaterialShapeDrawable
    }

}

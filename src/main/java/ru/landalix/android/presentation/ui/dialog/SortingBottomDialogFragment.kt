/*
 * Shows a bottom sheet that lists every SortItem with the current one marked, and passes the
 * user's choice to the activity-scoped CatalogListViewModel. onCreateView builds the binding and
 * an adapter whose click callback stores the position and closes the sheet. onViewCreated then
 * attaches that adapter to the list and fills it through refreshAdapter, so the adapter must exist
 * before the view is set up. Dragging the sheet to hidden also dismisses it. onDestroy asks the
 * view model to reload data however the sheet was closed.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.landalix.android.R
import ru.landalix.android.databinding.DialogFragmentSortingBinding
import ru.landalix.android.presentation.ui.adapters.SortAdapter
import ru.landalix.android.presentation.ui.enums.SortItem
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

class SortingBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(): SortingBottomDialogFragment {
            return SortingBottomDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * CatalogListViewModel this way gets this same instance, and the sort choice reaches it.
     */
    private val viewModel: CatalogListViewModel by activityViewModels()

    private lateinit var binding: DialogFragmentSortingBinding

    private lateinit var adapter: SortAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentSortingBinding.inflate(inflater)

        // Tapping a row stores its position in the view model and closes the sheet at once. The
        // rows are built from SortItem.values() in refreshAdapter.
        adapter = SortAdapter { position ->
            viewModel.setSortType(position)
            dismiss()
        }

        // The dialog may not exist yet at this point; if it is null the safe calls skip clearing
        // the window background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.rvSort.apply {
            adapter = this@SortingBottomDialogFragment.adapter
            addItemDecoration(
                ItemOffsetDecoration(
                    requireContext(),
                    0,
                    1
                )
            )
        }
        refreshAdapter()
    }

    fun refreshAdapter() {
        val sortItem = SortItem.values()
        // The current sort is matched against the enum name, not against sortBy. For example,
        // "PRICE_ASC" selects index 3. A value that matches no name gives -1.
        adapter.notifyData(sortItem, sortItem.indexOfFirst { it.name == viewModel.getCurrentSort() })
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    /**
     * If the sheet container cannot be found, the dialog is returned without the hide callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { bottomSheetDialog ->
            val sheetBehavior = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it)
            } ?: return bottomSheetDialog

            sheetBehavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A sheet swiped to hidden is no longer visible, so the fragment dismisses
                        // itself instead of leaving an empty dialog open.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
            )
        }
    }

    override fun onDestroy() {
        // Runs before super on every destroy, whether a sort was picked or the sheet was
        // cancelled.
        viewModel.reloadData()
        super.onDestroy()
    }

}

/*
 * Lets the user pick catalog models to filter by, using a CatalogListViewModel shared across the
 * activity so the choices reach the catalog list. onCreateView wires the abort and accept buttons,
 * and onViewCreated builds the list adapter and then subscribes to model updates. Each update
 * refills the adapter and shows or hides the abort button. Tapping a row looks up the model at
 * that position and toggles its checked state in the view model.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.filtration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import ru.landalix.android.databinding.FragmentFiltrationModelBinding
import ru.landalix.android.presentation.ui.adapters.FilterAllModelsAdapter
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

class FiltrationModelFragment : Fragment() {

    private lateinit var binding: FragmentFiltrationModelBinding

    private lateinit var model: FilterAllModelsAdapter

    /**
     * Scoped to the activity, so checked models and reloads stay visible to the catalog screen
     * after this fragment is popped.
     */
    private val viewModel: CatalogListViewModel by activityViewModels()

    private var compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
            // A disposed CompositeDisposable disposes anything added later, so a fresh one is
            // needed for the next view of this fragment instance.
            compositeDisposable = CompositeDisposable()
        }
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): FiltrationModelFragment {
            return FiltrationModelFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFiltrationModelBinding.inflate(inflater)
        binding.lifecycleOwner = this

        binding.abort.setOnClickListener {
            // Filters are cleared before reloading so the catalog reloads without any model
            // filter.
            viewModel.discardFilters()
            viewModel.reloadData()
            findNavController().popBackStack()
        }

        binding.accept.setOnClickListener {
            // Keeps the current checked models and reloads the catalog with them.
            viewModel.reloadData()
            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.toolbarTitle.text = "Модель"
        binding.toolbar.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // The adapter must exist before observing, because the observer calls notifyData on the
        // lateinit adapter.
        initFilters()
        viewModel.observeModels(viewLifecycleOwner, { model ->
            this.model.notifyData(model)
            buttonAbortVisibility()
        })
    }

    private fun buttonAbortVisibility() {
        // The abort button is shown only while at least one model is checked.
        binding.abort.visibility = if (viewModel.hasCheckedModel()) View.VISIBLE else View.GONE
    }

    /* Filters */

    private fun initFilters() {
        initModel()
    }

    private fun initModel() {
        model = FilterAllModelsAdapter {
            val filtration = viewModel.getModelByPosition(it)
            // A position with no matching model is ignored.
            filtration?.let {
                viewModel.changeChecked(filtration)
            }
        }
        binding.model.adapter = model
        binding.model.addItemDecoration(
            ItemOffsetDecoration(requireContext(), 0, 4)
        )
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.model.layoutManager = manager
    }


}

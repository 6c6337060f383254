/*
 * Shows brand and color filter choices in two horizontal lists, fed by observing a view model
 * scoped to the hosting activity. Tapping an item in either list clears the current filters,
 * applies the tapped item, reloads the data and pops back to the previous screen. Each section is
 * hidden while its list is empty.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.JvmStatic
import ru.landalix.android.databinding.FragmentSearchFiltersBinding
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.presentation.ui.adapters.FilterColorAdapter
import ru.landalix.android.presentation.ui.adapters.FilterExpandableAdapter
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

class SearchFiltersFragment : Fragment() {

    private lateinit var binding: FragmentSearchFiltersBinding
    private lateinit var brand: FilterExpandableAdapter
    private lateinit var colors: FilterColorAdapter

    /**
     * Scoped to the activity rather than this fragment, so the filter state changed here outlives
     * this fragment after popBackStack.
     */
    private val viewModel: CatalogListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both adapters must exist before the observers are registered, because the observer
        // callbacks call notifyData on these lateinit fields.
        initColors()
        initBrands()
        // Tied to viewLifecycleOwner so updates stop when this fragment's view is destroyed and do
        // not touch a stale binding.
        viewModel.observeBrands(viewLifecycleOwner) { brands ->
            binding.brandLayout.isVisible = brands.isNotEmpty()
            brand.notifyData(brands)
        }
        viewModel.observeColors(viewLifecycleOwner) { colorsList ->
            binding.colorLayout.isVisible = colorsList.isNotEmpty()
            colors.notifyData(colorsList)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initColors() {
        colors = FilterColorAdapter {
            viewModel.run {
                // Filters are discarded first, so the tapped item is applied on top of a reset
                // rather than added to earlier choices.
                discardFilters()
                changeChecked(it)
                reloadData()
                // The screen closes right after the reload is requested, so a tap selects one
                // filter and finishes.
                findNavController().popBackStack()
            }
        }
        binding.color.adapter = colors
        binding.color.addItemDecoration(ItemOffsetDecoration(requireContext(), 4, 4))
        binding.color.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun initBrands() {
        brand = FilterExpandableAdapter {
            viewModel.run {
                discardFilters()
                changeChecked(it)
                reloadData()
                findNavController().popBackStack()
            }
        }
        binding.brand.adapter = brand
        binding.brand.addItemDecoration(ItemOffsetDecoration(requireContext(), 4, 4))
        binding.brand.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchFiltersFragment()
    }
}

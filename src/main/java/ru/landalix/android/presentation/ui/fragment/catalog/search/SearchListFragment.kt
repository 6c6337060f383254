/*
 * Lists the brands that match the catalog's current search text. Tapping one makes it the search
 * text, reloads the catalog and leaves the screen. The search text comes from the activity-scoped
 * CatalogListViewModel. Each change of that text asks this screen's own SearchListViewModel for a
 * new brand list, and that view model's LiveData feeds the adapter.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.JvmStatic
import ru.landalix.android.databinding.FragmentSearchListBinding
import ru.landalix.android.presentation.ui.adapters.SearchAdapter
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

/**
 * The models matching the typed search text; picking one searches the catalog for it and closes
 * the search screen.
 */
class SearchListFragment : Fragment() {

    private lateinit var binding: FragmentSearchListBinding
    private lateinit var adapter: SearchAdapter

    private val viewModel: SearchListViewModel by viewModels()

    /**
     * Shared with the host activity: the search text typed in SearchFragment lives here.
     */
    private val catalogViewModel: CatalogListViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchAdapter()
        // The catalog view model belongs to the activity, so the new text and the reload outlive
        // this fragment once popBackStack removes it.
        adapter.setOnItemClickListener { model ->
            catalogViewModel.loadSearchText(model)
            catalogViewModel.reloadData()
            findNavController().popBackStack()
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
        // recreated view registers afresh with its new adapter.
        viewModel.brands.observe(viewLifecycleOwner) { models ->
            adapter.notifyData(models)
        }
        catalogViewModel.observeSearchText(viewLifecycleOwner) { text ->
            viewModel.getBrandsList(text)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchListFragment()
    }
}

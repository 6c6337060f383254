/*
 * Drives a catalog search screen: each change in the search field picks which child pane fills the
 * container and, after a pause in typing, sends the query to the activity-scoped catalog view
 * model. An empty query shows the filters pane and a non-empty one shows the result list. The
 * state field records which pane is showing, so repeated keystrokes do not rebuild it. The text
 * subscription starts in onViewCreated and is disposed in onDestroy.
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
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentSearchBinding
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel
import java.util.concurrent.TimeUnit

class SearchFragment : Fragment() {
    private lateinit var binding: FragmentSearchBinding
    private val catalogViewModel: CatalogListViewModel by activityViewModels()
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Null until the first text emission, then "list" or "filter"; a pane is swapped in only when
     * this differs from the pane the text calls for.
     */
    private var state: String? = null
    private var searchInput: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSearchField()

        binding.cancel.setOnClickListener {
            catalogViewModel.clearSearchText()
            catalogViewModel.reloadData()
            findNavController().popBackStack()
        }
    }

    private fun setSearchFiltersFragment() {
        val fragment = SearchFiltersFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        try {
            transaction.replace(R.id.container, fragment)
        } catch (exc: IllegalArgumentException) {
            transaction.add(R.id.container, fragment)
        }
        transaction.commit()
        state = "filter"
    }

    private fun setSearchListFragment() {
        val fragment = SearchListFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        try {
            transaction.replace(R.id.container, fragment)
        } catch (exc: IllegalArgumentException) {
            transaction.add(R.id.container, fragment)
        }
        transaction.commit()
        state = "list"
    }

    private fun initSearchField() {
        // textChanges emits the current text on subscribe, so with state still null the empty
        // field shows the filters pane at once.
        searchInput = binding.search.textChanges()
            // Show the result list while there is a query, the filters when it is empty
            .doOnNext {
                if (state != "list") {
                    if (it.isNotEmpty()) {
                        setSearchListFragment()
                        return@doOnNext
                    }
                }
                if (state != "filter") {
                    if (it.isEmpty()) {
                        setSearchFiltersFragment()
                    }
                }
            }
            .filter {
                binding.search.hasFocus()
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{
                catalogViewModel.loadSearchText(it.toString())
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun onDestroy() {
        // Ends the text subscription so it stops touching the binding and view models.
        searchInput?.dispose()
        super.onDestroy()
    }

    companion object{
        fun newInstance() = SearchFragment()
    }
}

/*
 * Builds the catalog screen: a button that opens the catalog list with search type ALL, and a
 * centered, wrapping flexbox grid filled with a fixed set of icon items. onCreateView inflates the
 * binding, wires the button, then sets up the RecyclerView's adapter, spacing and layout manager
 * before handing the items to the adapter. navigate sends the argument Bundle along a single
 * navigation action.
 */
package ru.landalix.android.presentation.ui.fragment.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentCatalogBinding
import ru.landalix.android.domain.entities.CatalogItem
import ru.landalix.android.presentation.ui.adapters.CatalogAdapter
import ru.landalix.android.presentation.ui.enums.CatalogType
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogViewModel

class CatalogFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCatalogBinding

    private val viewModel: CatalogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is not attached here; the fragment manager
        // attaches the returned root.
        binding = FragmentCatalogBinding.inflate(inflater)

        binding.catalog.catalogButtonGo.setOnClickListener {
            // The catalog list destination receives "search_type" as an argument, and CatalogType
            // must stay Serializable for putSerializable.
            navigate(
                Bundle().apply { putSerializable("search_type", CatalogType.ALL) }
            )
        }
        val adapter = CatalogAdapter()
        binding.catalog.catalogRv.adapter = adapter
        // Each onCreateView inflates a new RecyclerView, so this decoration is added once per view
        // and does not stack.
        binding.catalog.catalogRv.addItemDecoration(ItemOffsetDecoration(requireContext(), 8))
        // Seven entries, each pairing an icon image address with a hex background color string;
        // colors may repeat across entries.
        val items = listOf(
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/0/747.png",
                backgroundColor = "#000000"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/5969/5969198.png",
                backgroundColor = "#E9620B"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/882/882840.png",
                backgroundColor = "#1428A0"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/732/732163.png",
                backgroundColor = "#F60100"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/882/882717.png",
                backgroundColor = "#E9620B"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/882/882725.png",
                backgroundColor = "#E10020"
            ),
            CatalogItem(
                url = "https://cdn-icons-png.flaticon.com/512/882/882740.png",
                backgroundColor = "#8CC751"
            )
        )

        // Items fill rows and wrap when a row is full, and each row is centered, so a short last
        // row sits in the middle rather than at the start.
        val layoutManager = FlexboxLayoutManager(context).apply {
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.catalog.catalogRv.layoutManager = layoutManager
        adapter.notifyData(items)

        return binding.root
    }

    /**
     * The action must start from the current destination, otherwise navigate throws
     * IllegalArgumentException, for example on a quick double tap of the button.
     */
    private fun navigate(bundle: Bundle) {
        findNavController().navigate(
            R.id.action_navigation_catalog_to_navigation_catalog_list,
            bundle
        )
    }
}

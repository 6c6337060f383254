/*
 * Shows a paged two-column phone catalog, a list of sell offers and a horizontal row of filters,
 * all fed by a view model shared with the host activity. onCreate builds the adapters and the
 * scroll listener once per fragment instance and asks for the first page. onCreateView sets up the
 * grid and the scroll listener, and onViewCreated attaches the adapters, click handlers and
 * observers. Data flows from the view model's observables into the adapters. Taps on items,
 * filters and basket buttons go back as view model calls or navigation. The adapters must exist
 * before the view callbacks use them.
 */
package ru.landalix.android.presentation.ui.fragment.catalog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmefen.diagnosticsdk.utils.AddToCartEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import kotlinx.coroutines.flow.launchIn
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentCatalogListBinding
import ru.landalix.android.domain.entities.PhoneEntity
import ru.landalix.android.domain.entities.SellPhoneEntity
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.adapters.FilterAdapter
import ru.landalix.android.presentation.ui.adapters.PhoneAdapter
import ru.landalix.android.presentation.ui.adapters.SellPhoneAdapter
import ru.landalix.android.presentation.ui.dialog.SellPhoneRootBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.WebViewDialogFragment
import ru.landalix.android.presentation.ui.enums.PhoneAdapterViewType
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.util.OnLoadMoreListener
import ru.landalix.android.presentation.ui.util.RecyclerViewLoadMoreScroll
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

class CatalogListFragment : Fragment() {

    private lateinit var binding: FragmentCatalogListBinding

    /**
     * Scoped to the activity, so filters, loaded pages and basket state are shared with other
     * fragments of that activity and survive this view being destroyed.
     */
    private val viewModel: CatalogListViewModel by activityViewModels()

    private lateinit var filters: FilterAdapter

    private var phoneAdapter : PhoneAdapter? = null

    private var scrollListener: RecyclerViewLoadMoreScroll? = null

    private var sellPhoneAdapter: SellPhoneAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // These are created per fragment instance, not per view, so the adapters keep their data
        // when the view is recreated; onCreateView and onViewCreated depend on them being non-null
        // here.
        scrollListener = RecyclerViewLoadMoreScroll()
        phoneAdapter = PhoneAdapter()
        sellPhoneAdapter = SellPhoneAdapter()


        // The first page is requested only when the fragment is created, not each time its view is
        // rebuilt.
        viewModel.loadMoreData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCatalogListBinding.inflate(inflater)

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        // The scroll listener gets the same grid manager that is set on listItem below, so both
        // read positions from one layout.
        scrollListener?.setLayoutManager(gridLayoutManager)

        setRVLayoutManager(gridLayoutManager)
        setRVScrollListener()

        binding.listItem.layoutManager = gridLayoutManager
        // With no animator, items replaced by notifyData are redrawn in place instead of running
        // change animations.
        binding.listItem.itemAnimator = null

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.listItem.adapter = phoneAdapter

        initSellList()

        initFilters()

        initListeners()

        viewModel.updateListPhones()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the sell offers refresh each time the fragment becomes visible
        // again.
        viewModel.updateSellPhones()
    }
    private fun initSellList() {
        sellPhoneAdapter?.setItemClickListener { product: SellPhoneEntity ->
            val dialogFragment = SellPhoneRootBottomDialogFragment.newInstance(product)
            dialogFragment.show(childFragmentManager, "sell_phone")
        }
        binding.sellList.adapter = sellPhoneAdapter
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.sellList.layoutManager = linearLayoutManager
    }

    private fun initFilters() {
        // Each tap toggles the filter's checked state and then reloads the catalog with the new
        // filter set.
        filters = FilterAdapter { filter: FilterItem ->
            viewModel.changeChecked(filter)
            viewModel.reloadData()
        }
        binding.filterRv.adapter = filters
        binding.filterRv.addItemDecoration(ItemOffsetDecoration(requireContext(), 4, 4))
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.filterRv.layoutManager = linearLayoutManager
    }

    private fun initListeners() {
        binding.buttonFilter.setOnClickListener {
            findNavController().navigate(R.id.fragment_filtration)
        }

        binding.buttonSorting.setOnClickListener {
            findNavController().navigate(R.id.sorting_bottom_dialog_fragment)
        }

        binding.include.qr.setOnClickListener {
            // Both flags go to the QR reader destination as navigation arguments.
            val bundle = bundleOf("show_back_button" to true, "should_return_after_scan" to true)
            findNavController().navigate(R.id.qr_code_reader_fragment, bundle)
        }

        binding.include.search.setOnClickListener {
            findNavController().navigate(R.id.search_fragment)
        }

        phoneAdapter?.setItemClickListener { id ->
            val args = bundleOf()
            args.putInt("id", id)
            findNavController().navigate(R.id.action_navigation_catalog_list_to_catalog_detail_fragment, args)
        }

        // If the phone is already in the basket, the tap switches to the basket tab. This needs
        // the host activity to be MainActivity, or the cast throws. Otherwise the add-to-cart
        // event is logged only when the product is found, and the phone is added either way.
        phoneAdapter?.setOnItemBasketClickListener { PhoneId ->
            if (viewModel.phoneInBasket(PhoneId)) {
                (requireActivity() as MainActivity).navViewNavigate(R.id.navigation_basket)
            } else {
                val product = viewModel.getProduct(PhoneId)
                if (product != null) {
                    marketingLogAddToPhone(product)
                }
                viewModel.addPhoneToBasket(PhoneId)
            }
        }

        phoneAdapter?.setOnItemStateClickListener { state ->
            WebViewDialogFragment
                .newInstance("product/report/${state}")
                .show(childFragmentManager, "DialogFragment1")
        }

        // This collector is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only errors show feedback (a short toast); the loading and success states do nothing
            // here.
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is UIState.Loading -> {

                    }
                    is UIState.Success -> {

                    }
                    is UIState.Error -> {
                        Toast.makeText(requireContext(), uiState.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }

        viewModel.observeCountOfAllDevices(viewLifecycleOwner) { count ->
            Log.e("count", count.toString())
            // The badge is left blank when the total is zero.
            binding.include.count.text = if (count > 0) count.toString() else ""
        }

        viewModel.observePhones(viewLifecycleOwner) { list ->
            val countOfAll = viewModel.getCountOfAllDevices()
            phoneAdapter?.countAll = countOfAll
            // Each item is copied with the entity's copy() before the view model reworks the list,
            // so the list held by the observable is not changed directly.
            val copied = list.map { it.copy() }.toMutableList()
            Log.e("items", list.size.toString())
            // The !! makes this throw if updatePhones returns null.
            phoneAdapter?.notifyData(viewModel.updatePhones(copied)!!)
            // Passes whether every device is loaded. For example, 40 loaded of 40 gives true and
            // 20 of 40 gives false.
            scrollListener?.setLoaded(countOfAll == list.size)
        }


        // observeCombinedFilters gives a flow; launchIn collects it in the view lifecycle scope,
        // so collection ends with the view.
        viewModel.observeCombinedFilters { list ->
            setFilterCount(list.size)
            filters.notifyData(list)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Basket ids are fed back into the view model so it can mark which listed phones are
        // already in the basket.
        viewModel.observePhonesInBasket(viewLifecycleOwner) { ids ->
            viewModel.updatePhoneIds(ids)
        }

        viewModel.sellPhones.observe(viewLifecycleOwner) { sellPhones ->
            sellPhoneAdapter?.notifyData(sellPhones)
        }
    }

    private fun marketingLogAddToPhone(product: PhoneEntity) {
        // One event per tap, with the price in roubles and a quantity fixed at 1.
        val event = AddToCartEvent(
            id = product.id.toString(),
            name = product.name,
            category = product.category,
            variant = product.variant,
            brand = product.brand,
            price = product.price, currency = "RUB", quantity = 1
        )
        MarketingLogService.pushEvent(requireContext(), event)
    }

    private fun setFilterCount(count: Int) {
        // The badge is hidden when no filters are active.
        binding.countFilters.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.countFilters.text = count.toString()
    }

    private fun setRVLayoutManager(layoutManager: GridLayoutManager) {
        // A normal phone cell takes one of the two grid columns. The loading row takes both, so it
        // fills a whole line under the last items.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (phoneAdapter?.getItemViewType(position)) {
                    PhoneAdapterViewType.VIEW_TYPE_ITEM.ordinal -> return 1
                    PhoneAdapterViewType.VIEW_TYPE_LOADING.ordinal -> return 2 // number of columns of the grid
                    else -> return -1
                }
            }
        }
    }

    /**
     * Each scroll near the end calls loadMoreData. The listener is added every time the view is
     * created, on that view's new RecyclerView.
     */
    private fun setRVScrollListener() {
        scrollListener?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMoreData()
            }
        })
        scrollListener?.let {
            binding.listItem.addOnScrollListener(
                it
            )
        }
    }
}

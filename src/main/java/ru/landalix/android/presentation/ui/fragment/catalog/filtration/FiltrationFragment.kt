/*
 * Builds a catalog filter screen on a view model shared with the activity. Each filter group gets
 * a RecyclerView with a wrapping flexbox layout, fed by a LiveData list from the view model's
 * productManager, and item taps go back through changeChecked. The range slider writes min and max
 * cost into the view model, and cost observers push values back into the slider and labels. The
 * abort button's visibility is recomputed after every list or cost update. Abort clears filters,
 * reloads and pops back; accept only reloads and pops.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.filtration

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ralmefen.diagnosticsdk.utils.toCost
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import io.reactivex.disposables.CompositeDisposable
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentFiltrationBinding
import ru.landalix.android.domain.entities.filter.FilterItem
import ru.landalix.android.presentation.ui.adapters.FilterAdapter
import ru.landalix.android.presentation.ui.adapters.FilterColorAdapter
import ru.landalix.android.presentation.ui.adapters.FilterExpandableAdapter
import ru.landalix.android.presentation.ui.util.ItemOffsetDecoration
import ru.landalix.android.presentation.ui.util.MyFlexboxLayoutManager
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

class FiltrationFragment : Fragment() {

    private lateinit var binding: FragmentFiltrationBinding

    private val viewModel: CatalogListViewModel by activityViewModels()

    /**
     * Declared var because a disposed CompositeDisposable stays disposed in RxJava, so
     * onDestroyView swaps in a new one for the next view.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Filter group adapters, assigned once per view in initFilters; brand is expandable, colors
     * circular, the rest plain FilterAdapter.
     */
    private var brand: FilterExpandableAdapter? = null
    private var colors: FilterColorAdapter? = null
    private var innerMemory: FilterAdapter? = null
    private var screensize: FilterAdapter? = null
    private var techState: FilterAdapter? = null
    private var model: FilterAdapter? = null
    private var visual: FilterAdapter? = null
    private var os: FilterAdapter? = null


    override fun onDestroyView() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
            compositeDisposable = CompositeDisposable()
        }
        super.onDestroyView()
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets data-binding expressions in the layout observe LiveData from
        // the bound view model.
        binding = FragmentFiltrationBinding.inflate(inflater).apply {
            lifecycleOwner = this@FiltrationFragment
            viewModel = this@FiltrationFragment.viewModel
        }

        // Filters are discarded before reloadData so the reload runs with the cleared selection.
        binding.abort.setOnClickListener {
            viewModel.discardFilters()
            viewModel.reloadData()
            findNavController().popBackStack()
        }

        binding.accept.setOnClickListener {
            viewModel.reloadData()
            findNavController().popBackStack()
        }

        binding.modelMore.setOnClickListener {
            findNavController().navigate(R.id.filtration_model_fragment)
        }

        // For a single-thumb slider the values list has one entry, so index 1 throws and max falls
        // back to the same value as min.
        binding.rangeSlider.addOnChangeListener { slider, _, _ ->
            val sliderList = slider.values
            val minValue = sliderList[0].toInt()
            val maxValue = try {
                sliderList[1]
            } catch (e: Exception) {
                sliderList[0]
            }.toInt()
            // The flags passed to setMinRange and setMaxRange are true only when a thumb has moved
            // in from the range edge. With range 1000..50000 and thumbs at 1000 and 30000, min
            // passes false and max passes true. With no current range, the Int bounds make both
            // flags true in practice.
            val currentCostRange = viewModel.getCurrentCostRange()
            val minRange = currentCostRange?.minRange ?: Int.MIN_VALUE
            val maxRange = currentCostRange?.maxRange ?: Int.MAX_VALUE
            viewModel.setMinRange(minValue, minValue > minRange)
            viewModel.setMaxRange(maxValue, maxValue < maxRange)

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.back.setOnClickListener { findNavController().popBackStack() }

        // Toggling the checkbox may change whether any filter is set, so the abort button is
        // re-evaluated.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            buttonAbortVisibility()
        }

        // Must run after onCreateView has built the binding, because every block reads binding
        // views and viewLifecycleOwner.
        initFilters()

        viewModel.observeCostMinRange(viewLifecycleOwner, { costMinRange ->
            binding.fromValue.text = costMinRange.range.toCost()
            buttonAbortVisibility()
        })

        viewModel.observeCostMaxRange(viewLifecycleOwner, { costMaxRange ->
            binding.toValue.text = costMaxRange.range.toCost()
            buttonAbortVisibility()
        })

        // Bounds are set before setValues so the restored thumb positions fall inside the new
        // range. Thumbs and labels are restored only when both min and max are known.
        viewModel.observeCostRange(viewLifecycleOwner, { costRange ->
            val newMinRange = costRange.minRange.toFloat()
            val newMaxRange = costRange.maxRange.toFloat()
            binding.rangeSlider.valueFrom = newMinRange
            binding.rangeSlider.valueTo = newMaxRange
            val minValue = viewModel.getCostMinRange()
            val maxValue = viewModel.getCostMaxRange()
            if (minValue != null && maxValue != null) {
                binding.rangeSlider.setValues(minValue.toFloat(), maxValue.toFloat())

                binding.fromValue.text = minValue.toCost()
                binding.toValue.text = maxValue.toCost()
            }
        })
    }

    /**
     * Shows abort only when the view model reports a non-empty filter set. It runs on every list
     * and cost update and logs each result at error level.
     */
    internal fun buttonAbortVisibility() {
        val isFiltered = viewModel.isFiltersNotEmpty()
        Log.e("filt", isFiltered.toString())
        binding.abort.visibility = if (isFiltered) View.VISIBLE else View.GONE
    }

    private fun initFilters() {

        // Brand uses the expandable block, color the circle block and model the abbreviated block.
        // The remaining groups use the default block, which shows every item.
        val listBrands = viewModel.productManager.listBrands
        brand = initExpandableBlock(listBrands, binding.brand, binding.brandLayout)

        val listColor = viewModel.productManager.listColor
        colors = initCircleBlock(listColor, binding.color, binding.colorLayout)

        val listInnerMemory = viewModel.productManager.listInnerMemory
        innerMemory =
            initDefaultBlock(listInnerMemory, binding.innerMemory, binding.innerMemoryLayout)

        val listScreenSize = viewModel.productManager.listScreenSize
        screensize = initDefaultBlock(listScreenSize, binding.screenSize, binding.screenSizeLayout)

        val listTechState = viewModel.productManager.listTechState
        techState = initDefaultBlock(listTechState, binding.techState, binding.techStateLayout)

        val listVisualState = viewModel.productManager.listVisualState
        visual = initDefaultBlock(listVisualState, binding.visual, binding.visualLayout)

        val listModel = viewModel.productManager.listModel
        model = initAbbreviatedBlock(listModel, binding.model, binding.modelLayout)

        val listOS = viewModel.productManager.listOS
        os = initDefaultBlock(listOS, binding.os, binding.osLayout)
    }

    /**
     * Sets up a group that starts collapsed to its first two flex lines. The adapter's isExpanded
     * flag controls whether the trim applies.
     */
    private fun initExpandableBlock(
        ld: LiveData<List<FilterItem>>,
        rv: RecyclerView,
        block: ConstraintLayout
    ): FilterExpandableAdapter {
        val adapter = FilterExpandableAdapter { viewModel.changeChecked(it) }
        rv.adapter = adapter
        rv.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                4,
                4
            )
        )
        val manager = MyFlexboxLayoutManager(requireContext())
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        // While collapsed, hide everything past the first two flex lines
        manager.setOnLayoutCompleteCallback(object : MyFlexboxLayoutManager.OnLayoutCompleteCallback {
            override fun onLayoutComplete() {
                // The trim runs once, after the first layout that produces more than two lines.
                // Example: 10 items with the third line starting at index 7 gives firstIndex 6 and
                // countHidden 10 - 6 = 4.
                if (!adapter.isExpanded && manager.flexLines.size > 2) {
                    val firstIndex = manager.flexLines[2].firstIndex - 1
                    adapter.countHidden = adapter.getCount() - firstIndex
                    // The refresh is posted, not called inline, because the callback fires inside
                    // a layout pass. The callback is cleared in the same post, so later layouts no
                    // longer recompute countHidden.
                    rv.post { adapter.notifyDataSetChanged(); manager.setOnLayoutCompleteCallback(null) }
                }
            }
        })
        rv.layoutManager = manager
        // Hides the whole block when its list is empty, then loads the items and refreshes the
        // abort button.
        ld.observe(viewLifecycleOwner) { list ->
            block.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.notifyData(list)
            buttonAbortVisibility()
        }
        return adapter
    }

    /**
     * Sets up a group that always shows all items on its first layout, then cuts back to two flex
     * lines. Item tap handling is the same as in the other blocks.
     */
    fun initAbbreviatedBlock(
        ld: LiveData<List<FilterItem>>,
        rv: RecyclerView,
        block: ConstraintLayout
    ): FilterAdapter {
        val adapter = FilterAdapter { viewModel.changeChecked(it) }
        rv.adapter = adapter
        rv.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                4,
                4
            )
        )
        val manager = MyFlexboxLayoutManager(requireContext())
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        rv.layoutManager = manager
        // Each new list sets isExpanded to true and installs a fresh one-shot callback. The full
        // list is laid out and measured before it is shortened again.
        ld.observe(viewLifecycleOwner) { list ->
            adapter.isExpanded = true
            manager.setOnLayoutCompleteCallback(getAbbreviatedCallback(adapter, manager, rv))
            block.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.notifyData(list)
            buttonAbortVisibility()
        }
        return adapter
    }

    /**
     * Returns a one-shot callback that removes itself after its first layout, whichever branch
     * runs.
     */
    fun getAbbreviatedCallback(
        adapter: FilterAdapter,
        lm: MyFlexboxLayoutManager,
        rv: RecyclerView
    ) = object : MyFlexboxLayoutManager.OnLayoutCompleteCallback {
        override fun onLayoutComplete() {
            // Example: 12 items with the third line starting at index 8 gives countHidden 12 - 8 =
            // 4 and isExpanded false. With two lines or fewer, countHidden is reset to 0 so every
            // item shows.
            if (adapter.isExpanded && lm.flexLines.size > 2) {
                val firstIndex = lm.flexLines[2].firstIndex
                adapter.countHidden = adapter.getCount() - firstIndex
                rv.post { adapter.notifyDataSetChanged() }
                adapter.isExpanded = false
            } else {
                adapter.countHidden = 0
                rv.post { adapter.notifyDataSetChanged() }
            }
            lm.setOnLayoutCompleteCallback(null)
        }
    }

    /**
     * Color group: same flexbox setup as the other blocks but with no completion callback, so
     * every circle is shown.
     */
    private fun initCircleBlock(
        ld: LiveData<List<FilterItem>>,
        rv: RecyclerView,
        block: ConstraintLayout
    ): FilterColorAdapter {
        val adapter = FilterColorAdapter { viewModel.changeChecked(it) }
        rv.adapter = adapter
        rv.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                4,
                4
            )
        )
        val manager = MyFlexboxLayoutManager(requireContext())
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        rv.layoutManager = manager
        with(ld) {
            observe(viewLifecycleOwner) { list ->
                block.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                adapter.notifyData(list)
                buttonAbortVisibility()
            }
        }
        return adapter
    }

    /**
     * Plain group with no completion callback, so no items are hidden however many flex lines the
     * list takes up.
     */
    private fun initDefaultBlock(
        ld: LiveData<List<FilterItem>>,
        rv: RecyclerView,
        block: ConstraintLayout
    ): FilterAdapter {
        val adapter = FilterAdapter { viewModel.changeChecked(it) }
        rv.adapter = adapter
        rv.addItemDecoration(
            ItemOffsetDecoration(
                requireContext(),
                4,
                4
            )
        )
        val manager = MyFlexboxLayoutManager(requireContext())
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.FLEX_START
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        rv.layoutManager = manager
        ld.observe(viewLifecycleOwner) { list ->
            block.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.notifyData(list)
            buttonAbortVisibility()
        }
        return adapter
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since all state comes from the activity-scoped
         * view model.
         */
        fun newInstance() =
            FiltrationFragment()
    }
}

/*
 * Shows the detail screen for one catalog product, identified by the "id" fragment argument. The
 * screen fills in images, price, fair-price ranges, ratings, characteristics and equipment, and
 * sends marketing events. The view model loads the product into its data LiveData, and the
 * observer here rebuilds the image pager and calls initView on each emission. The basket button
 * either starts an add-to-basket request or, when the view model reports nothing to load, opens
 * the basket tab. A uiState flow drives the progress bar and confirms a finished add-to-basket.
 */
package ru.landalix.android.presentation.ui.fragment.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import com.ralmefen.diagnosticsdk.utils.AddToCartEvent
import com.ralmefen.diagnosticsdk.utils.MarketingLogService
import com.ralmefen.diagnosticsdk.utils.ViewItemEvent
import com.ralmefen.diagnosticsdk.utils.toCost
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import ru.landalix.android.data.entities.phone.Descr
import ru.landalix.android.data.entities.phone.Product
import ru.landalix.android.data.entities.phone.ProductPriceRanges
import ru.landalix.android.databinding.FragmentPhoneDetailBinding
import ru.landalix.android.domain.entities.CharacteristicRow
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.adapters.CharacteristicsAdapter
import ru.landalix.android.presentation.ui.adapters.EquipmentAdapter
import ru.landalix.android.presentation.ui.adapters.ViewPagerAdapter
import ru.landalix.android.presentation.ui.dialog.InfoBottomDialogFragment
import ru.landalix.android.presentation.ui.dialog.WebViewDialogFragment
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.util.dpToIntPx
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel
import kotlin.math.ceil

class CatalogDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    lateinit var binding: FragmentPhoneDetailBinding
    private var pagerAdapter: ViewPagerAdapter? = null
    private val viewModel: CatalogDetailViewModel by viewModels()
    /**
     * Created by initFakeData; initView calls notifyData on it, so it must be set before the first
     * product arrives.
     */
    private lateinit var adapter: CharacteristicsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 when the "id" key is missing; with no arguments at all, phoneId
        // keeps the view model's own value.
        arguments?.let {
            viewModel.phoneId = it.getInt("id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        val padding = requireContext().dpToIntPx(12)
        binding.idViewPager.setPageTransformer(MarginPageTransformer(padding))

        // When shouldLoad is true, the product is added and an add-to-cart event is sent with
        // whatever product data is currently loaded. Otherwise the host is cast to MainActivity,
        // so this fragment must be hosted there, and the user is sent to the basket tab.
        binding.buttonBasket.setOnClickListener {
            if (viewModel.shouldLoad()) {
                viewModel.showLoading()
                viewModel.addPhoneToBasket()
                viewModel.data.value?.let { marketingLogAddToPhone(it) }
            } else {
                (requireActivity() as MainActivity).navViewNavigate(ru.landalix.android.R.id.navigation_basket)
            }
        }
        binding.back.setOnClickListener {
            binding.root.findNavController().popBackStack()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collection runs in the view lifecycle's scope, so it stops when the view is
            // destroyed.
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is UIState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is UIState.Success -> {
                        binding.progressBar.visibility = View.GONE
                        val tag: String? = uiState.bundle?.getString("tag", null)
                        // Only a Success whose bundle carries the tag "Add to basket" is acted on;
                        // any other or missing tag just hides the progress bar.
                        when (tag) {
                            "Add to basket" -> {
                                viewModel.dataIsLoaded()
                            }

                            else -> {

                            }
                        }
                    }

                    is UIState.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    else -> {

                    }
                }
            }
        }

        // Posted so that it runs after layout, when binding.root has a real width. Height becomes
        // the root width minus 32 dp. For example, a 1080 px width at density 3 gives 1080 - 96 =
        // 984 px.
        binding.idViewPager.post {
            val layoutParams = binding.idViewPager.layoutParams as ViewGroup.MarginLayoutParams
            val dpValue = 32
            val dpToPx = (dpValue * requireContext().resources.displayMetrics.density).toInt()
            layoutParams.height = binding.root.width - dpToPx
            binding.idViewPager.layoutParams = layoutParams
        }

        // LiveData delivers only once the view lifecycle is at least STARTED, which comes after
        // onViewCreated returns. So initFakeData below has already created the characteristics
        // adapter when this first runs.
        viewModel.data.observe(viewLifecycleOwner) {
            // Each emission builds a new adapter and a new TabLayoutMediator; a missing image URL
            // becomes an empty string.
            pagerAdapter = ViewPagerAdapter(it.images?.map { it.imageUrl ?: "" })
            binding.idViewPager.adapter = pagerAdapter
            TabLayoutMediator(binding.tabLayout, binding.idViewPager, true, true) { tab, position ->
            }.attach()

            initView(it)
            marketingLogViewPhone(it)
        }
        // The load is requested after the observer is registered, and the basket button is set up
        // by the view model.
        viewModel.getPhoneData()
        viewModel.initBasketButton()
        initFakeData()
    }

    private fun marketingLogViewPhone(data: Product) {
        val productName = data.description?.name
        val category = data.categories?.firstOrNull()?.code
        // Calling toString on a nullable name yields the text "null" when the property is absent.
        // The braces in the template are literal, so the result looks like
        // "{A}-{black}-{128}-{null}".
        val variant = data.properties?.firstOrNull { it.property.code == "appearance" }?.propertyValue?.name.toString()
        val color = data.properties?.firstOrNull { it.property.code == "color" }?.propertyValue?.name.toString()
        val storage = data.properties?.firstOrNull { it.property.code == "storage" }?.propertyValue?.name.toString()
        val condition = data.properties?.firstOrNull { it.property.code == "techstate" }?.propertyValue?.name.toString()
        val itemVariant = "{$variant}-{$color}-{$storage}-{$condition}"
        // An absent manufacturer gives an empty brand rather than null.
        val brand = data.manufacturer?.code ?: ""
        MarketingLogService.pushEvent(
            requireContext(),
            ViewItemEvent(
                id = data.id.toString(),
                name = productName,
                category = category,
                variant = itemVariant,
                brand = brand,
                price = data.price,
                currency = "RUB"
            )
        )
    }

    /**
     * Builds the same fields as the view event and adds a fixed quantity of 1.
     */
    private fun marketingLogAddToPhone(data: Product) {
        val productName = data.description?.name
        val category = data.categories?.firstOrNull()?.code
        val variant = data.properties?.firstOrNull { it.property.code == "appearance" }?.propertyValue?.name.toString()
        val color = data.properties?.firstOrNull { it.property.code == "color" }?.propertyValue?.name.toString()
        val storage = data.properties?.firstOrNull { it.property.code == "storage" }?.propertyValue?.name.toString()
        val condition = data.properties?.firstOrNull { it.property.code == "techstate" }?.propertyValue?.name.toString()
        val itemVariant = "{$variant}-{$color}-{$storage}-{$condition}"
        val brand = data.manufacturer?.code ?: ""
        MarketingLogService.pushEvent(
            requireContext(),
            AddToCartEvent(
                id = data.id.toString(),
                name = productName,
                category = category,
                variant = itemVariant,
                brand = brand,
                price = data.price,
                currency = "RUB",
                quantity = 1
            )
        )
    }

    private fun initView(data: Product?) {
        if (data == null) return

        val name = data.description?.title
        binding.name.text = name

        // With a price, the fair-price block, the credit line and both price labels are filled. If
        // toInt or toCost throws, "- ₽" is shown instead. Without a price, the credit and
        // fair-price blocks are hidden.
        data.price?.let { price ->
            initPriceRangeView(data.productPriceRanges, price)
            initCreditView(price)
            val formattedPrice = try {
                val priceFormatted = price.toInt().toCost()
                "$priceFormatted ₽"
            } catch (e: Exception) {
                "- ₽"
            }
            binding.price.text = formattedPrice
            binding.bottomPrice.text = formattedPrice
        } ?: run {
            binding.credit.visibility = View.GONE
            binding.blockFairPrice.root.visibility = View.GONE
            binding.price.text = "- ₽"
            binding.bottomPrice.text = "- ₽"
        }

        // Falls back to the app's default warranty text when the product has none.
        binding.blockAdditInformation.guaranteeValue.text = data.warranty
            ?: getString(ru.landalix.android.R.string.garantee)
        binding.blockRating.visualNumber.text = data.visualRating?.toString() ?: "-"
        binding.blockRating.techNumber.text = data.funcRating?.toString() ?: "-"
        // The description field holds JSON for Descr; Gson returns null for null input, so
        // description may be null and is only used through safe calls.
        val description = Gson().fromJson(data.description?.description, Descr::class.java)

        // Both listeners need friendlyUrl. When it is missing, the report button is hidden and the
        // share button gets no listener.
        data.description?.friendlyUrl?.let { url ->
            binding.blockRating.buttonDescription.setOnClickListener {
                val detailDescriptionUrl = "product/report/$url"
                val dialogFragment = WebViewDialogFragment.newInstance(url = detailDescriptionUrl)
                dialogFragment.show(childFragmentManager, "DialogFragment1")
            }
            binding.shareButton.setOnClickListener {
                val shareLink = viewModel.getShareLink(url)
                val shareIntent = ShareCompat.IntentBuilder(requireContext())
                    .setText(shareLink)
                    .setType("text/plain")
                    .intent
                // The share chooser starts only when some activity can handle plain text.
                if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(shareIntent)
                }
            }
        } ?: run {
            binding.blockRating.buttonDescription.visibility = View.GONE
        }


        // IMEI is appended only when properties exist, because add is called through a null-safe
        // call on this list.
        val listCharacteristics = data.properties?.map {
            CharacteristicRow(it.property.name, it.propertyValue.name)
        }?.toMutableList()
        description?.imei?.let {
            listCharacteristics?.add(CharacteristicRow("IMEI", it))
        }
        // A null or empty list hides the whole characteristics body.
        if (listCharacteristics?.isNotEmpty() == true) {
            adapter.notifyData(listCharacteristics)
        } else {
            binding.blockCharacteristics.bodyCharacteristics.visibility = View.GONE
        }

        data.equipmentList?.let { item ->
            val adapterEquipment = EquipmentAdapter()
            binding.blockAdditInformation.equipmentList.layoutManager =
                GridLayoutManager(requireContext(), 2)
            binding.blockAdditInformation.equipmentList.adapter = adapterEquipment
            adapterEquipment.notifyData(item.listEquipment)
        } ?: run {
            binding.blockAdditInformation.equipment.visibility = View.GONE
        }

        // A discounted product overwrites the price labels set above with finalPrice and shows
        // originalPrice and the discount percent in both the top and bottom views.
        if (data.discounted == true) {
            binding.apply {
                bottomDiscount.visibility = View.VISIBLE
                discount.visibility = View.VISIBLE
                bottomOldPrice.visibility = View.VISIBLE
                oldPrice.visibility = View.VISIBLE
                bottomOldPrice.text = data.originalPrice
                oldPrice.text = data.originalPrice
                price.text = data.finalPrice
                bottomPrice.text = data.finalPrice
                discount.text = "-${data.getDiscount()} %"
                bottomDiscount.text = "-${data.getDiscount()} %"
            }
        }
    }

    private fun initCreditView(price: Double) {
        // The monthly figure is rounded up, for example 25000 / 12 = 2083.33 → 2084.
        val creditMonth = ceil(price / 12).toInt()
        val creditText = "в кредит от $creditMonth ₽ в месяц"
        binding.credit.text = creditText
    }

    private fun initPriceRangeView(priceRanges: List<ProductPriceRanges>?, price: Double) {
        var priceFromMarket: Int
        var priceFromNoticeBoard: Int
        // Without ranges, a price of 20000 gives a notice-board bound of 18600 and a market bound
        // of 24000. The profitable-price label and the info button are hidden in that case.
        if (priceRanges.isNullOrEmpty()) {
            // No known ranges: derive the bounds from the current price
            val priceInt = price.toInt()
            priceFromNoticeBoard = (priceInt * 0.93).toInt()
            priceFromMarket = (priceInt * 1.2).toInt()
            binding.apply {
                blockFairPrice.profitablePrice.visibility = View.GONE
                blockFairPrice.info.visibility = View.GONE
            }
        } else {
            // The market bound is the largest maxPrice over all ranges, and the notice-board bound
            // is the largest minPrice, whatever their source.
            priceFromMarket = priceRanges.maxOf { it.maxPrice }
            priceFromNoticeBoard = priceRanges.maxOf { it.minPrice }
        }

        binding.blockFairPrice.info.setOnClickListener {
            val dialog = InfoBottomDialogFragment.newInstance()
            dialog.show(childFragmentManager, "info")
        }

        // Each text line uses only the range whose source matches, and shows its maxPrice; if no
        // range has that source, the line is hidden.
        priceRanges?.find { it.source == "YANDEX_MARKET" }?.let {
            val marketPrice = it.maxPrice.toCost()
            binding.blockFairPrice.market.text = "На маркет плейсах: $marketPrice ₽"
        } ?: run {
            binding.blockFairPrice.market.visibility = View.GONE
        }

        priceRanges?.find { it.source == "AVITO" }?.let {
            val priceFromNoticeBoards = it.maxPrice.toCost()
            binding.blockFairPrice.noticeBoard.text = "На досках объявления: $priceFromNoticeBoards ₽"
        } ?: run {
            binding.blockFairPrice.noticeBoard.visibility = View.GONE
        }

        // The scale gets the notice-board bound, the market bound and the current price truncated
        // to Int, in that order.
        binding.blockFairPrice.fairPrice.setData(priceFromNoticeBoard, priceFromMarket, price.toInt())
    }

    /**
     * Must run before the first product is delivered, because initView feeds data into this
     * adapter.
     */
    private fun initFakeData() {
        adapter = CharacteristicsAdapter()
        binding.blockCharacteristics.characteristicRv.adapter = adapter
    }

}

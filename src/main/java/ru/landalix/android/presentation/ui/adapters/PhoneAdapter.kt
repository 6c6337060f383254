/*
 * Shows a paged list of phones in a RecyclerView, with one extra loading row after the last phone
 * until countAll phones are held. notifyData swaps in a new list, dispatches a DiffUtil diff
 * computed by DiffCallback, then announces the loading row separately. PhoneViewHolder fills its
 * views in bind and gets click handlers and an image pager only while attached to the window, and
 * loses them again on detach. The three click callbacks are stored by the setters and handed to a
 * holder each time it attaches.
 */
package ru.landalix.android.presentation.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralmefen.diagnosticsdk.utils.toCost
import com.google.android.material.tabs.TabLayoutMediator
import ru.landalix.android.R
import ru.landalix.android.databinding.ItemPhoneBinding
import ru.landalix.android.databinding.ItemPhoneLoadingBinding
import ru.landalix.android.domain.entities.PhoneEntity
import ru.landalix.android.presentation.ui.enums.PhoneAdapterViewType

class PhoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<PhoneEntity> = listOf()
    private var itemAction: ((Int) -> Unit)? = null
    private var basketAction: ((Int) -> Unit)? = null
    private var stateAction: ((String) -> Unit)? = null

    /**
     * Total number of phones expected; while it stays at -1 no list size can equal it, so a
     * non-empty list always gets the loading row.
     */
    var countAll: Int = -1

    /** Whether the list last announced to the RecyclerView ends with the loading row. */
    private var loadingRowShown = false

    fun notifyData(data: List<PhoneEntity>) {
        // The diff is computed against the old list before items is replaced, so dispatched
        // updates match the new contents. The loading row is not part of the diff, so its coming
        // or going is announced after it, at the end of the new list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, data))
        // Captured before items changes, because itemCount and loadingRowShown depend on items.
        val hadLoadingRow = loadingRowShown
        items = data
        diffResult.dispatchUpdatesTo(this)
        // Example: countAll 20, data holds 20 phones, so itemCount is 20 and the row is gone. If
        // it was shown before, notifyItemRemoved(20) drops it.
        loadingRowShown = itemCount > items.size
        if (hadLoadingRow && !loadingRowShown) notifyItemRemoved(items.size)
        if (!hadLoadingRow && loadingRowShown) notifyItemInserted(items.size)
    }

    // An extra loading row is shown at the end until all items are loaded
    override fun getItemCount(): Int {
        // Example: countAll 20 with 10 items gives 11 rows, and position 10 is the loading row.
        // With 20 items it gives 20 rows, and with no items it gives 0.
        if (items.isEmpty() || items.size == countAll)
            return items.size
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last phone can be items.size, so it is the loading row.
        if (position == items.size)
            return PhoneAdapterViewType.VIEW_TYPE_LOADING.ordinal
        return PhoneAdapterViewType.VIEW_TYPE_ITEM.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PhoneAdapterViewType.VIEW_TYPE_ITEM.ordinal -> {
                PhoneViewHolder.from(parent)
            }

            PhoneAdapterViewType.VIEW_TYPE_LOADING.ordinal -> {
                LoadingViewHolder.from(parent)
            }

            else -> {
                PhoneViewHolder.from(parent)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the holder's current adapter position instead of the position argument; the
        // loading holder has nothing to bind.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION)
            return
        if (holder is PhoneViewHolder) {
            holder.bind(items[pos], pos)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PhoneViewHolder && holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
            // Listeners are bound on attach and cleared on detach, so a recycled holder never
            // keeps callbacks for a previous item. The item is read by the holder's current
            // position at attach time; a holder with no adapter position gets no listener.
            holder.attachListeners(items[holder.bindingAdapterPosition], itemAction, basketAction, stateAction)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is PhoneViewHolder)
            holder.detachListeners()
        super.onViewDetachedFromWindow(holder)
    }


    /**
     * Holds one phone row; the mediator field keeps the TabLayoutMediator created on the latest
     * attach so that detach can undo it.
     */
    class PhoneViewHolder(val binding: ItemPhoneBinding) : RecyclerView.ViewHolder(binding.root) {
        private var mediator: TabLayoutMediator? = null
        fun bind(item: PhoneEntity, pos: Int) {
            var cost = "-"
            // If toCost throws, the price shows "-" followed by the currency sign.
            try {
                cost = item.cost.toCost()
            } catch (ex: Exception) {
            }
            binding.price.text = cost + " \u20BD"
            binding.techValue.text = item.funcRating?.toString() ?: "-"
            binding.visualValue.text = item.visualRating?.toString() ?: "-"
            // A sale badge takes priority. Otherwise the second badge needs funcRating plus
            // visualRating to total 200, with a null visualRating counted as 0. For example, 100
            // and 100 qualify, and so do 200 and null.
            if (item.onSale) {
                binding.boardName.visibility = View.VISIBLE
                binding.boardName.text = "Скидка 30%"
                binding.boardName.changeColor(Color.RED)
                binding.boardName.setTextColor(Color.WHITE)
            } else if (item.funcRating != null && item.funcRating + (item.visualRating ?: 0) == 200) {
                binding.boardName.visibility = View.VISIBLE
                binding.boardName.text = "Как новый"
                val bg = ContextCompat.getColor(binding.root.context, R.color.green_l)
                val textColor = ContextCompat.getColor(binding.root.context, R.color.app_black)
                binding.boardName.changeColor(bg)
                binding.boardName.setTextColor(textColor)
            } else {
                binding.boardName.visibility = View.GONE
            }
            binding.name.text = item.phoneName
            binding.image.offscreenPageLimit = 1
            binding.basketImage.setData(item.isLoading, item.inBasket, item.quantity > 0)
            // Runs after the price was set above, so discounted rows overwrite it with finalPrice
            // and show originalPrice beside it.
            if (item.discounted == true) {
                binding.discount.visibility = View.VISIBLE
                binding.oldPrice.visibility = View.VISIBLE
                binding.oldPrice.text = item.originalPrice
                binding.price.text = item.finalPrice
                binding.discount.text = "-" + item.discount + " %"
            } else {
                binding.discount.visibility = View.GONE
                binding.oldPrice.visibility = View.GONE
            }
        }

        fun attachListeners(
            item: PhoneEntity,
            itemAction: ((Int) -> Unit)?,
            basketAction: ((Int) -> Unit)?,
            stateAction: ((String) -> Unit)?
        ) {
            // A null id makes every click here do nothing. The callbacks are the ones passed at
            // attach time, so callbacks set later reach this row only on its next attach.
            binding.itemView.setOnClickListener {
                item.id?.let {
                    itemAction?.invoke(it)
                }
            }
            item.friendlyUrl?.let { url ->
                binding.stateField.setOnClickListener {
                    stateAction?.invoke(url)
                }
            }
            // The basket click is wired only when quantity is above 0.
            if (item.quantity > 0) {
                binding.basketImage.setOnClickListener {
                    item.id?.let {
                        basketAction?.invoke(it)
                    }
                }
            }

            val viewPagerAdapter: ViewPagerAdapter =
                ViewPagerAdapter(item.images?.map { it.imageUrl ?: "" }) {
                    item.id?.let {
                        itemAction?.invoke(it)
                    }
                }
            // The pager must have its adapter before the mediator attaches, because
            // TabLayoutMediator.attach fails on a ViewPager2 without one.
            binding.image.setAdapter(viewPagerAdapter)

            // Builds a fresh mediator on every attach with auto-refresh and smooth scroll on. The
            // tab configuration lambda leaves each tab as created.
            mediator = TabLayoutMediator(
                binding.tabLayout,
                binding.image,
                true,
                true
            ) { _, _ -> }
            mediator?.attach()
        }

        /**
         * Undoes attachListeners so a recycled holder keeps no handlers, pager adapter or mediator
         * from its last item.
         */
        fun detachListeners() {
            binding.itemView.setOnClickListener(null)
            binding.basket.setOnClickListener(null)
            binding.basketImage.setOnClickListener(null)
            binding.stateField.setOnClickListener(null)
            binding.image.setAdapter(null)
            mediator?.detach()
        }

        companion object {
            fun from(parent: ViewGroup): PhoneViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemPhoneBinding.inflate(inflater, parent, false)
                return PhoneViewHolder(binding)
            }
        }
    }


    class LoadingViewHolder(val binding: ItemPhoneLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LoadingViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemPhoneLoadingBinding.inflate(inflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }


    fun setItemClickListener(func: (Int) -> Unit) {
        itemAction = func
    }

    fun setOnItemBasketClickListener(func: (Int) -> Unit) {
        basketAction = func
    }

    fun setOnItemStateClickListener(func: (String) -> Unit) {
        stateAction = func
    }

    /**
     * Identity is the id, so two items with null ids count as the same item. Content is checked
     * only on the fields listed in areContentsTheSame.
     */
    class DiffCallback(
        var oldList: List<PhoneEntity> = ArrayList(),
        var newList: List<PhoneEntity> = ArrayList()
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.id == new.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            return old.phoneName == new.phoneName &&
                    old.cost == new.cost &&
                    old.rating == new.rating &&
                    old.image == new.image &&
                    old.quantity == new.quantity &&
                    old.isLoading == new.isLoading &&
                    old.inBasket == new.inBasket
        }
    }

}

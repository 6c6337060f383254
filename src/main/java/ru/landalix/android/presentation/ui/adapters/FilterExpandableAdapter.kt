/*
 * Shows filter chips with an optional collapsed mode. When collapsed with countHidden > 0, only
 * the first items.size - countHidden items appear, followed by a "+N" chip. Tapping that chip sets
 * isExpanded and rebinds everything, so all items show. The caller can only return to collapsed
 * mode by setting isExpanded back itself. Row type decides which holder is created, and each
 * holder gets its click listener on attach and loses it on detach.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.landalix.android.R
import ru.landalix.android.databinding.ItemFilterBinding
import ru.landalix.android.domain.entities.filter.FilterItem

class FilterExpandableAdapter(
    private val onClick: (FilterItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<FilterItem> = emptyList()
    var isExpanded = false
    var countHidden = 0

    /**
     * With 8 items and countHidden 3 while collapsed, there are 6 rows: positions 0..4 are items
     * and position 5 is "+3". With countHidden 0, all 8 items show and there is no button.
     */
    override fun getItemCount(): Int = when {
        isExpanded -> items.size
        countHidden > 0 -> items.size - countHidden + 1
        else -> items.size
    }

    // While collapsed, the slot right after the visible items holds the "+N" expand button
    override fun getItemViewType(position: Int): Int {
        return when {
            isExpanded -> ITEM
            // When countHidden is 0, the expand slot equals items.size, which lies past the last
            // row, so every row is ITEM.
            position != items.size - countHidden -> ITEM
            else -> EXPAND_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than ITEM builds the expand chip.
            ITEM -> FilterItemViewHolder.from(parent)
            else -> ExpandItemViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION)
            return

        // Item rows come before the expand slot, so their adapter position is a valid index into
        // items.
        when (holder) {
            is ExpandItemViewHolder -> holder.bind(countHidden)
            is FilterItemViewHolder -> holder.bind(items[holder.bindingAdapterPosition])
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // The expand chip's action changes this adapter's own state. After it runs, getItemCount
        // returns items.size and getItemViewType returns ITEM for every position, so the former
        // "+N" slot becomes a regular item.
        when (holder) {
            is ExpandItemViewHolder -> holder.onAttach {
                isExpanded = true
                notifyDataSetChanged()
            }
            is FilterItemViewHolder -> holder.onAttach(items, onClick)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Both holder types clear their listener before the base call.
        when (holder) {
            is ExpandItemViewHolder -> holder.onDetach()
            is FilterItemViewHolder -> holder.onDetach()
        }

        super.onViewDetachedFromWindow(holder)
    }

    fun notifyData(data: List<FilterItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Counts every item, including ones hidden while collapsed, unlike getItemCount.
     */
    fun getCount(): Int {
        return items.size
    }

    class FilterItemViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A checked chip gets white text on purplish blue with the close icon visible; an
         * unchecked chip gets black text on white with the close icon gone.
         */
        fun bind(item: FilterItem) = with(binding) {
            val context = rootView.context
            name.setText(item.name)
            if (item.checked) {
                name.setTextColor(ContextCompat.getColor(context, R.color.white))
                rootView.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_purplish_blue_8
                )
                close.visibility = if (item.checked) VISIBLE else GONE
            } else {
                name.setTextColor(ContextCompat.getColor(context, R.color.app_black))
                rootView.background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.background_white_8
                )
                close.visibility = if (item.checked) VISIBLE else GONE
            }
        }

        /**
         * The listener captures the list passed in at attach time and skips clicks made while the
         * holder has no position.
         */
        fun onAttach(items: List<FilterItem>, onClick: (FilterItem) -> Unit) {
            binding.rootView.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener

                onClick(items[bindingAdapterPosition])
            }
        }

        fun onDetach() {
            binding.rootView.setOnClickListener(null)
        }

        companion object {
            const val VIEW_TYPE_ITEM = 1

            fun from(parent: ViewGroup) = FilterItemViewHolder(
                ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    class ExpandItemViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(count: Int) = with(binding) {
            // The label is countHidden with a plus sign, for example "+3".
            name.setText("+$count")
        }

        fun onAttach(onClick: () -> Unit) {
            binding.rootView.setOnClickListener {
                onClick()
            }
        }

        fun onDetach() {
            binding.rootView.setOnClickListener(null)
        }

        companion object {
            const val VIEW_TYPE_EXPAND = 0

            fun from(parent: ViewGroup) = ExpandItemViewHolder(
                ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    }

    /**
     * getItemViewType returns these values, and onCreateViewHolder switches on them to choose the
     * holder.
     */
    companion object {
        private const val ITEM = 1
        private const val EXPAND_ITEM = 0
    }
}

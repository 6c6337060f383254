/*
 * Shows FilterItem chips and reports taps through the constructor's onClick. A chip's colors and
 * close icon follow its checked flag. The shown count drops the last countHidden items unless
 * isExpanded is true. Both are public fields that do not notify on their own, so a refresh has to
 * follow a change. Click listeners are set when a holder is attached to the window, and they look
 * up the tapped item by position at click time.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.R
import ru.landalix.android.databinding.ItemFilterBinding
import ru.landalix.android.domain.entities.filter.FilterItem

/**
 * Адаптер для [FilterItem].
 */
class FilterAdapter(val onClick: (FilterItem) -> Unit) :
    RecyclerView.Adapter<FilterAdapter.FilterItemViewHolder>() {

    private var items: List<FilterItem> = listOf()

    var isExpanded = false
    /**
     * The number of trailing items left out while collapsed. It must stay between 0 and
     * items.size.
     */
    var countHidden = 0

    override fun getItemCount(): Int {
        // With 10 items and countHidden 3, a collapsed list shows 7 rows at positions 0–6, leaving
        // out the last three.
        return if (isExpanded) items.size else items.size - countHidden
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun onViewAttachedToWindow(holder: FilterItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The listener is set on attach rather than on bind. The item is resolved only when the
        // chip is tapped.
        holder.onAttach(items, onClick)
    }

    fun notifyData(data: List<FilterItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * The full list size, regardless of the collapsed state, unlike getItemCount.
     */
    fun getCount(): Int {
        return items.size
    }

    class FilterItemViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): FilterItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemFilterBinding.inflate(inflater, parent, false)
                return FilterItemViewHolder(binding)
            }
        }

        fun bind(item: FilterItem) {
            val context = binding.rootView.context
            binding.name.text = item.name
            // Checked chips get white text, a purplish-blue background and a visible close icon.
            // Unchecked chips get black text, a white background and a hidden close icon. Each
            // branch sets all three, so a recycled view is fully reset.
            if (item.checked) {
                val white = ContextCompat.getColor(context, R.color.white)
                binding.name.setTextColor(white)
                binding.rootView.background = AppCompatResources.getDrawable(context, R.drawable.background_purplish_blue_8)
                binding.close.visibility = if (item.checked) View.VISIBLE else View.GONE
            } else {
                val black = ContextCompat.getColor(context, R.color.app_black)
                binding.name.setTextColor(black)
                binding.rootView.background = AppCompatResources.getDrawable(context, R.drawable.background_white_8)
                binding.close.visibility = if (item.checked) View.VISIBLE else View.GONE
            }
        }

        fun onAttach(items: List<FilterItem>, onClick: (FilterItem) -> Unit) {
            binding.rootView.setOnClickListener {
                // Taps are ignored while the holder's position is pending.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(items[bindingAdapterPosition])
            }
        }

    }

}

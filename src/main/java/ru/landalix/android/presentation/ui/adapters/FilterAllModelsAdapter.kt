/*
 * Shows filter values as a list of wide chips that can be collapsed. While collapsed, the last
 * countHidden items are left out of the list. The caller sets isExpanded and countHidden directly,
 * and they are plain fields with no setter logic, so changing them notifies nothing until
 * notifyData or another notify call runs. Clicks report the holder's adapter position rather than
 * the item, and getItem turns that position back into a FilterItem.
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
import ru.landalix.android.databinding.ItemFilterWideBinding
import ru.landalix.android.domain.entities.filter.FilterItem

class FilterAllModelsAdapter(
    val onClick: (Int) -> Unit
) : RecyclerView.Adapter<FilterAllModelsAdapter.FilterItemViewHolder>() {
    private var items: List<FilterItem> = emptyList()
    var isExpanded = false
    var countHidden = 0

    /**
     * Collapsed, the hidden items are the tail of the list: with 10 items and countHidden 3, rows
     * 0..6 show items 0..6 and items 7..9 are not shown.
     */
    override fun getItemCount() = when {
        isExpanded -> items.size
        else -> items.size - countHidden
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder =
        FilterItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // The current bindingAdapterPosition is used instead of the position argument, and binding
        // is skipped when the holder has no position.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION)
            return

        holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun onViewAttachedToWindow(holder: FilterItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A new listener is set on every attach and replaces the previous one; it reads
        // bindingAdapterPosition when the click happens, not when the view attaches.
        holder.onAttach(onClick)
    }

    /**
     * Indexes the full list whatever the collapse state, so any position from onClick can be
     * resolved here.
     */
    fun getItem(position: Int): FilterItem {
        return items[position]
    }

    fun notifyData(data: List<FilterItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Counts every item, including hidden ones, unlike getItemCount.
     */
    fun getCount(): Int {
        return items.size
    }

    class FilterItemViewHolder(val binding: ItemFilterWideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A checked item gets white text on the purplish-blue background with the close icon
         * visible; an unchecked item gets black text on white with the close icon gone.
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

        fun onAttach(onClick: (Int) -> Unit) {
            binding.rootView.setOnClickListener {
                onClick(bindingAdapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup) = FilterItemViewHolder(
                ItemFilterWideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}

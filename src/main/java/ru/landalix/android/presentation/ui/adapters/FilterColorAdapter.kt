/*
 * Shows filter values as colour swatches, using each item's valueCode as both the swatch colour
 * and its content description. notifyData replaces the list and rebinds every row. The click
 * listener is set when a view attaches to the window and cleared when it detaches, so only
 * attached views hold one. A click passes the FilterItem itself to onClick, not its position.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.landalix.android.R
import ru.landalix.android.databinding.ItemColorBinding
import ru.landalix.android.domain.entities.filter.FilterItem

class FilterColorAdapter(
    val onClick: ((FilterItem) -> Unit)
) : RecyclerView.Adapter<FilterColorAdapter.ColorViewHolder>() {
    private var items: List<FilterItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder =
        ColorViewHolder.from(parent)

    override fun onBindViewHolder(holder: ColorViewHolder, pos: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION)
            return

        holder.bind(items[holder.bindingAdapterPosition])
    }

    fun notifyData(data: List<FilterItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: ColorViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The list reference passed here is captured by the click listener, so a click reads from
        // whichever list was current when this view attached.
        holder.onViewAttached(onClick, items)
    }

    override fun onViewDetachedFromWindow(holder: ColorViewHolder) {
        // The listener is removed before the base call, so a detached view holds no reference to
        // the list or the callback.
        holder.onViewDetached()
        super.onViewDetachedFromWindow(holder)
    }

    class ColorViewHolder(val binding: ItemColorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Foreground colour, background colour and selection state are all set before redraw() is
         * called.
         */
        fun bind(item: FilterItem) = with(binding) {
            colorItem.contentDescription = item.valueCode
            colorItem.setFgColor(item.valueCode)
            colorItem.setBgColor(R.color.purplish_blue)
            colorItem.setColorSelected(item.checked)
            colorItem.redraw()
        }

        companion object {
            fun from(parent: ViewGroup) = ColorViewHolder(
                ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        fun onViewAttached(onClick: ((FilterItem) -> Unit)?, items: List<FilterItem>) {
            binding.rootView.setOnClickListener {
                // NO_POSITION is -1, so without this check a click during a layout change would
                // index the list with -1.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener

                val item = items[bindingAdapterPosition]
                onClick?.invoke(item)
            }
        }

        fun onViewDetached() {
            binding.rootView.setOnClickListener(null)
        }
    }
}

/*
 * Shows an array of SortItem as selectable rows, at most one of which is drawn as checked.
 * notifyData replaces the array and the checked index, then redraws every row. bind picks text and
 * tint colors by whether the row's position equals that index. Clicks go to the constructor's
 * onClick with the row's position, and the caller chooses the new checked item by calling
 * notifyData again.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.R
import ru.landalix.android.databinding.ItemSortBinding
import ru.landalix.android.presentation.ui.enums.SortItem

class SortAdapter(
    val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SortAdapter.FilterItemViewHolder>() {

    class FilterItemViewHolder(val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            checked: Boolean,
            size: Int,
            item: SortItem,
        ) {
            val context = binding.rootView.context
            binding.name.text = item.nameStartItem
            binding.nameEnd.text = item.nameEndItem
            // The end text and its icon are shown only when nameEndItem is non-empty.
            binding.nameEnd.isVisible =  binding.nameEnd.text.isNotEmpty()
            binding.imageView2.isVisible = binding.nameEnd.text.isNotEmpty()

            binding.rootView.background = AppCompatResources.getDrawable(
                context,
                R.drawable.background_purplish_blue_8
            )


            // Checked rows get white text on a purplish blue background; unchecked rows get black
            // text on white.
            val colorTextID =
                if (checked) R.color.white else R.color.app_black

            val colorViewID =
                if (checked) R.color.purplish_blue else R.color.white
            val colorText = ContextCompat.getColor(context, colorTextID)
            val colorView = ContextCompat.getColor(context, colorViewID)
            binding.name.setTextColor(colorText)
            binding.nameEnd.setTextColor(colorText)
            binding.rootView.background.setTint(colorView)
        }

        fun onAttach(onClick: (position: Int) -> Unit) {
            // The position is read when the click happens, not when the listener is set, so it
            // follows moved rows. The listener is set again on each attach and is not removed on
            // detach.
            binding.rootView.setOnClickListener {
                onClick(bindingAdapterPosition)
            }
        }

        companion object {
            fun from(parent: ViewGroup): FilterItemViewHolder {
                val binding = ItemSortBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FilterItemViewHolder(binding)
            }
        }
    }

    private var items: Array<SortItem> = emptyArray()
    private var checkedPos: Int? = null
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val item = items[holder.bindingAdapterPosition]
        holder.bind(
            checked = checkedPos?.let {
                holder.bindingAdapterPosition == it
            } ?: false,
            size = items.size,
            item = item
        )
    }

    override fun onViewAttachedToWindow(holder: FilterItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach(onClick)
    }

    fun notifyData(
        data: Array<SortItem>,
        checkedPosition: Int
    ) {
        // Zero and negative values both select the first item, so -1 checks position 0; a value
        // past the end of data checks no row.
        checkedPos = if (checkedPosition <= 0) 0 else checkedPosition
        items = data
        notifyDataSetChanged()
    }
}

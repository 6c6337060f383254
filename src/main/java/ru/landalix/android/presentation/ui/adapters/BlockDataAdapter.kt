/*
 * Shows a list of CatalogItem as fixed-size tiles in a RecyclerView laid out by a
 * FlexboxLayoutManager. notifyData replaces the whole list and rebinds every row. Each tile's size
 * is fixed once, when its holder is created, from the parent's measured width. bind then paints
 * the background color and loads the image at that same size.
 */
package ru.landalix.android.presentation.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import ru.landalix.android.R
import ru.landalix.android.databinding.ItemCatalogBinding
import ru.landalix.android.domain.entities.CatalogItem
import ru.landalix.android.presentation.ui.util.dpToIntPx

/**
 * Адаптер для [CatalogItem] в блоках.
 */
class BlockDataAdapter : RecyclerView.Adapter<BlockDataAdapter.BlockItemViewHolder>() {

    private var items: List<CatalogItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockItemViewHolder {
        return BlockItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BlockItemViewHolder, position: Int) {
        // The item is looked up by bindingAdapterPosition rather than the position argument. While
        // that position is pending it reads NO_POSITION, and the row is left as it was.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.bind(items[holder.bindingAdapterPosition])
    }

    fun notifyData(data: List<CatalogItem>) {
        items = data
        // A full change notice rebinds every visible row and skips item animations, since the
        // adapter does not know which items changed.
        notifyDataSetChanged()
    }

    class BlockItemViewHolder(val binding: ItemCatalogBinding): RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): BlockItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCatalogBinding.inflate(inflater, parent, false)
                // The cast throws ClassCastException unless inflating against the parent produced
                // FlexboxLayoutManager.LayoutParams.
                val lp = binding.root.layoutParams as FlexboxLayoutManager.LayoutParams
                // Integer division by four, then a 16 dp margin. If dpToIntPx(16) returns 48, a
                // 1080 px parent gives 270 - 48 = 222 px. An unmeasured parent reads 0 and gives a
                // negative width.
                lp.width = (parent.measuredWidth / 4) - binding.root.context.dpToIntPx(16)
                // The tile is 4 dp shorter than it is wide, so 222 px wide becomes 210 px high if
                // dpToIntPx(4) returns 12.
                lp.height = lp.width - binding.root.context.dpToIntPx(4)
                binding.root.layoutParams = lp
                return BlockItemViewHolder(binding)
            }
        }

        fun bind(item: CatalogItem) {
            // parseColor throws on a string it cannot read, so item.backgroundColor must be a valid color such
            // as "#RRGGBB".
            val color = Color.parseColor(item.backgroundColor)
            binding.rootView.changeColor(color)
            // Glide decodes the image at the tile's layout size and shows dark_blue until the
            // image arrives.
            Glide.with(binding.root.context)
                .load(item.url)
                .override(binding.root.layoutParams.width, binding.root.layoutParams.height)
                .placeholder(R.color.dark_blue)
                .into(binding.imageView10)
        }

    }

}

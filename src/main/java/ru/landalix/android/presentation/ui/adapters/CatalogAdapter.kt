/*
 * Shows a list of CatalogItem as tiles in a FlexboxLayoutManager-driven RecyclerView. notifyData
 * swaps the list and rebinds everything. Tile size is computed when a holder is created: width
 * comes from the parent's measured width, and height from the root view's offset. bind applies the
 * item's background color and loads its image with Glide at that size.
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
 * Адаптер для [CatalogItem].
 */
class CatalogAdapter : RecyclerView.Adapter<CatalogAdapter.CatalogItemViewHolder>() {

    private var items: List<CatalogItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogItemViewHolder {
        return CatalogItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: CatalogItemViewHolder, position: Int) {
        // Binding uses bindingAdapterPosition, and nothing is bound while it is NO_POSITION.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.bind(items[holder.bindingAdapterPosition])
    }

    fun notifyData(data: List<CatalogItem>) {
        items = data
        // Every visible row is rebound, because no per-item change is reported.
        notifyDataSetChanged()
    }

    class CatalogItemViewHolder(val binding: ItemCatalogBinding): RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): CatalogItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCatalogBinding.inflate(inflater, parent, false)
                // Inflating with the parent supplies the layout params. The cast throws unless
                // they are FlexboxLayoutManager.LayoutParams.
                val lp = binding.rootView.layoutParams as FlexboxLayoutManager.LayoutParams
                // The width is a quarter of the parent minus 18 dp. If dpToIntPx(18) returns 54, a
                // 1080 px parent gives 270 - 54 = 216 px.
                lp.width = (parent.measuredWidth / 4) - binding.rootView.context.dpToIntPx(18)
                // The height subtracts the root view's offset, truncated by toInt(). A width of
                // 216 and an offset of 10.7 give 216 - 10 = 206 px.
                lp.height = lp.width - binding.rootView.offset.toInt()
                binding.rootView.layoutParams = lp
                return CatalogItemViewHolder(binding)
            }
        }

        fun bind(item: CatalogItem) {
            // parseColor throws on an unreadable string, so item.backgroundColor must be a valid color.
            val color = Color.parseColor(item.backgroundColor)
            binding.rootView.changeColor(color)
            // The image is requested at the tile's own layout size, with dark_blue as the
            // placeholder while it loads.
            Glide.with(binding.root.context)
                .load(item.url)
                .override(binding.root.layoutParams.width, binding.root.layoutParams.height)
                .placeholder(R.color.dark_blue)
                .into(binding.imageView10)
        }

    }

}

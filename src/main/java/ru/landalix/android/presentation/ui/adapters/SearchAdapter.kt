/*
 * Shows a list of strings and reports the tapped string to one callback. notifyData replaces the
 * whole list and redraws every row. Each bind sets a fresh click listener on the row, so a
 * recycled holder reports its current string.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.databinding.ItemSearchBinding

class SearchAdapter : RecyclerView.Adapter<SearchAdapter.SearchItemViewHolder>() {
    private var items: List<String> = listOf()
    /**
     * Must be set through setOnItemClickListener before the first bind, since reading an unset
     * lateinit property throws.
     */
    private lateinit var onClickFun: (String) -> Unit


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        return SearchItemViewHolder.from(parent)
    }


    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // Uses the holder's current adapter position and skips binding when the holder has none.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION)
            return
        holder.bind(items[pos], onClickFun)
    }

    fun notifyData(data: List<String>) {
        items = data
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(_onClickFun: (String) -> Unit) {
        onClickFun = _onClickFun
    }


    class SearchItemViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, onClickFun: (String) -> Unit) {
            binding.name.text = item
            binding.root.setOnClickListener {
                onClickFun(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): SearchItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemSearchBinding.inflate(inflater, parent, false)
                return SearchItemViewHolder(binding)
            }
        }
    }

}

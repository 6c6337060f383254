/*
 * Shows a list of strings as tag rows, one text view per string. notifyData replaces the whole
 * list and redraws every row without diffing, and no click handling is set up.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.databinding.ItemTagBinding

class TagAdapter : RecyclerView.Adapter<TagAdapter.TagItemViewHolder>() {

    class TagItemViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.text.text = item
        }

        companion object {
            fun from(parent: ViewGroup): TagItemViewHolder {
                val binding = ItemTagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TagItemViewHolder(binding)
            }
        }
    }

    private var items: List<String> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagItemViewHolder {
        return TagItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TagItemViewHolder, position: Int) {
        // Binds by the holder's own position and skips holders not tied to a position.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val item = items[holder.bindingAdapterPosition]
        holder.bind(item)
    }


    /**
     * An empty list clears all rows.
     */
    fun notifyData(data: List<String>) {
        items = data
        notifyDataSetChanged()
    }

}

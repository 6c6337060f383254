/*
 * Shows Equipment entries as rows, each with the item's name and a ticked state taken from
 * included. notifyData replaces the list and rebinds every row.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.databinding.ItemEquipmentBinding
import ru.landalix.android.domain.entities.Equipment

/**
 * Адаптер для [Equipment].
 */
class EquipmentAdapter : RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>() {

    private var items: List<Equipment> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EquipmentViewHolder {
        return EquipmentViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: EquipmentViewHolder, position: Int) {
        // Rows whose bindingAdapterPosition is NO_POSITION are not bound.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.bind(items[holder.bindingAdapterPosition])
    }

    fun notifyData(data: List<Equipment>) {
        items = data
        notifyDataSetChanged()
    }

    class EquipmentViewHolder(val binding: ItemEquipmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): EquipmentViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemEquipmentBinding.inflate(inflater, parent, false)
                return EquipmentViewHolder(binding)
            }
        }

        fun bind(item: Equipment) {
            binding.item.text = item.name
            // The tick is set on every bind, whether true or false, so a recycled row never keeps
            // the previous item's state.
            binding.item.setTicked(item.included)
        }

    }

}

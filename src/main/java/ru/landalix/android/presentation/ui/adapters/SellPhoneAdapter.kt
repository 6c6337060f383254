/*
 * Shows sell-phone entries in a RecyclerView, putting each entry's name and price into an inflated
 * row. notifyData replaces the list by diffing it against the current one, so only changed rows
 * are rebound, and entries are matched by sellSession. A row's click listener is set when the row
 * attaches to the window and removed when it detaches. It uses whatever callback
 * setItemClickListener stored at attach time.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.databinding.ItemSellPhoneBinding
import ru.landalix.android.domain.entities.SellPhoneEntity

class SellPhoneAdapter : RecyclerView.Adapter<SellPhoneAdapter.SellPhoneViewHolder>() {

    class SellPhoneViewHolder(val binding: ItemSellPhoneBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SellPhoneEntity) {

            // Case-sensitive replace of every "gb", so "128gb" shows as "128 Гб" while "128GB" is
            // left unchanged; a null name gives null text.
            binding.name.text = item.name?.replace("gb", " Гб")
            binding.price.text = item.price




        }

        /**
         * The item and callback are captured when this runs, so a row keeps them until it is
         * detached and attached again.
         */
        fun attachListeners(
            item: SellPhoneEntity,
            itemAction: ((SellPhoneEntity) -> Unit)?
        ) {
            binding.rootView.setOnClickListener { itemAction?.invoke(item) }
        }

        fun detachListeners() {
            binding.rootView.setOnClickListener(null)
        }

        companion object {
            fun from(parent: ViewGroup): SellPhoneViewHolder {
                val binding = ItemSellPhoneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return SellPhoneViewHolder(binding)
            }
        }
    }

    /**
     * Rows count as the same entry when sellSession matches. Their contents count as unchanged
     * only when all seven compared fields are equal; otherwise the row is rebound.
     */
    class DiffCallback(
        var oldList: List<SellPhoneEntity> = emptyList(),
        var newList: List<SellPhoneEntity> = emptyList()
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.sellSession == newItem.sellSession
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.sellSession == newItem.sellSession && oldItem.name == newItem.name && oldItem.orderNumber == newItem.orderNumber && oldItem.intakeType == newItem.intakeType && oldItem.price == newItem.price && oldItem.sellSessionStatus == newItem.sellSessionStatus && oldItem.deliveryAddress == newItem.deliveryAddress
        }
    }

    private var items: List<SellPhoneEntity> = listOf()

    private var itemAction: ((SellPhoneEntity) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellPhoneViewHolder {
        return SellPhoneViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: SellPhoneViewHolder, position: Int) {
        // Reads the position from the holder rather than the position argument, and skips holders
        // not tied to a position.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val item = items[holder.bindingAdapterPosition]
        holder.bind(item)
    }

    override fun onViewAttachedToWindow(holder: SellPhoneViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Uses the adapter position at attach time; a holder with no adapter position gets no
        // listener.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        holder.attachListeners(items[holder.bindingAdapterPosition], itemAction)
    }

    override fun onViewDetachedFromWindow(holder: SellPhoneViewHolder) {
        holder.detachListeners()
        super.onViewDetachedFromWindow(holder)
    }


    fun notifyData(data: List<SellPhoneEntity>) {
        // The diff is computed against the old list before items is swapped and dispatched
        // afterwards, so rebinds caused by the updates read the new list. The diff runs on the
        // calling thread.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, data))
        items = data
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItemClickListener(func: (SellPhoneEntity) -> Unit) {
        itemAction = func
    }
}

/*
 * Shows name/value rows of CharacteristicRow and can collapse a long list to its first
 * SHOWING_CHARACTERISTICS rows plus one trailing "more" row. getItemCount and getItemViewType both
 * derive from isAllItemsVisible and items.size, so the row count and the row types stay
 * consistent. The more row's click calls setAllItemsVisible(true) through a function reference,
 * which sets the flag and rebinds everything so the full list appears. notifyData does not reset
 * the flag, so once the list is expanded, later lists also show in full.
 */
package ru.landalix.android.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.databinding.ItemCharacteristicsBinding
import ru.landalix.android.databinding.ItemCharacteristicsMoreBinding
import ru.landalix.android.domain.entities.CharacteristicRow
import kotlin.reflect.KFunction1

/**
 * Адаптер для [CharacteristicRow]. Отображает по [SHOWING_CHARACTERISTICS] элементов.
 * Если в списке больше [SHOWING_CHARACTERISTICS] элементов, то в конце списка появляется дополнительный [ItemCharacteristicsMoreBinding]
 * с кнопкой. При нажатии на кнопку показываются все элементы списка.
 */
class CharacteristicsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CharacteristicRow> = listOf()
    /**
     * Starts false, and only setAllItemsVisible changes it.
     */
    private var isAllItemsVisible = false

    /**
     * Показать все элементы списка или только первые [SHOWING_CHARACTERISTICS].
     */
    fun setAllItemsVisible(isVisible: Boolean) {
        isAllItemsVisible = isVisible
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // 8 rows show as 8. 12 rows collapsed show as 9, the first eight plus the more row. 12
        // rows expanded show as 12.
        return if (isAllItemsVisible || items.size <= SHOWING_CHARACTERISTICS) items.size
        else SHOWING_CHARACTERISTICS + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 12 rows collapsed, positions 0–7 are items and position 8 is the more row. When
        // everything fits or is expanded, there is no more row.
        return if (isAllItemsVisible || items.size <= SHOWING_CHARACTERISTICS ||
            position >= 0 && position < SHOWING_CHARACTERISTICS) VIEW_TYPE_ITEM else VIEW_TYPE_SHOW_ALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // getItemViewType returns only these two values, so the else branch just falls back to
            // an item row.
            VIEW_TYPE_SHOW_ALL -> CharacteristicsMoreViewHolder.from(parent)
            VIEW_TYPE_ITEM -> CharacteristicsItemViewHolder.from(parent)
            else -> CharacteristicsItemViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // The more row always follows the last shown item. An item holder's position therefore
        // stays within 0–7 while collapsed, and indexing items with it stays in range.
        if (holder is CharacteristicsItemViewHolder) {
            val row = items[holder.bindingAdapterPosition]
            holder.bind(row)
        } else if (holder is CharacteristicsMoreViewHolder) {
            // A bound reference to this adapter's method, so the click expands this instance.
            holder.bind(this::setAllItemsVisible)
        }
    }

    fun notifyData(data: List<CharacteristicRow>) {
        items = data
        notifyDataSetChanged()
    }

    class CharacteristicsItemViewHolder(val binding: ItemCharacteristicsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): CharacteristicsItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCharacteristicsBinding.inflate(inflater, parent, false)
                return CharacteristicsItemViewHolder(binding)
            }
        }

        fun bind(item: CharacteristicRow) {
            binding.name.text = item.name
            binding.value.text = item.value
        }

    }

    class CharacteristicsMoreViewHolder(val binding: ItemCharacteristicsMoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): CharacteristicsMoreViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemCharacteristicsMoreBinding.inflate(inflater, parent, false)
                return CharacteristicsMoreViewHolder(binding)
            }
        }

        fun bind(setAllItemsVisible: KFunction1<Boolean, Unit>) {
            // Each bind sets a new listener, replacing the one from the holder's previous bind.
            binding.more.setOnClickListener {
                setAllItemsVisible(true)
            }
        }

    }

    companion object {
        const val SHOWING_CHARACTERISTICS = 8

        /**
         * The two constants only need to differ from each other, because they are used only as
         * view-type keys.
         */
        const val VIEW_TYPE_SHOW_ALL = 0x01
        const val VIEW_TYPE_ITEM = 0x02
    }

}

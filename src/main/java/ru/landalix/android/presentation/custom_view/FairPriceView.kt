/*
 * Shows a read-only price range as two labels and a disabled seek bar whose thumb marks a current
 * price. Callers pass the range and current value to setData, which rewrites the labels and maps
 * prices onto the bar as offsets from the lower bound.
 */
package ru.landalix.android.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.landalix.android.R

class FairPriceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val seekbar: SeekBar
    private val textFrom: TextView
    private val textTo: TextView
    private var priceFrom: Int = 0
    private var priceTo: Int = 0
    private var priceCurrent: Int = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_fair_price, this)
        seekbar = view.findViewById(R.id.seekBar)
        textFrom = view.findViewById(R.id.text_from)
        textTo = view.findViewById(R.id.text_to)
        // Disabled so the user cannot move the thumb, and the bar only displays a position.
        seekbar.isEnabled = false


        // These attribute values are stored, but the labels and bar change only in setData.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.FairPriceView)
        priceFrom = arr.getInteger(1, 0)
        priceTo = arr.getInteger(2, 0)
        priceCurrent = arr.getInteger(0, 0)
        arr.recycle()
    }

    fun setData(from: Int, to: Int, current: Int) {
        priceFrom = from
        priceTo = to
        priceCurrent = current

        textFrom.text = "От $from"
        textTo.text = " До $to"

        // Differences of 1 or less give a max of 0; for example from 100, to 200, current 150
        // gives max 100.
        seekbar.max = if (priceTo - priceFrom > 1) priceTo - priceFrom else 0
        // A current price below the lower bound clamps to 0. A price above the upper bound is
        // passed as is, and the bar limits it to max.
        seekbar.progress = if (priceCurrent - priceFrom >= 0) priceCurrent - priceFrom else 0
    }

}

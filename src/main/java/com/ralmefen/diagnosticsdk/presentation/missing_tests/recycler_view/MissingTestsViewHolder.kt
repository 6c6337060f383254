/*
 * Holds one row view and writes a test name into its testName text, using a binding that is
 * created once per holder.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests.recycler_view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralmefen.diagnosticsdk.databinding.RowTestFailBinding

class MissingTestsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding: RowTestFailBinding =
        RowTestFailBinding.bind(itemView)

    fun bind(item: String) {
        binding.testName.text = item
    }
}

/*
 * Shows a list of test names in a RecyclerView: initAdapter replaces the held list and redraws,
 * onCreateViewHolder inflates a row_test_fail row per holder, and onBindViewHolder passes the
 * string at each position to MissingTestsViewHolder.bind.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests.recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralmefen.diagnosticsdk.R

class MissingTestsListAdapter : RecyclerView.Adapter<MissingTestsViewHolder>() {

    private val testsResults = mutableListOf<String>()

    fun initAdapter(tests: List<String>) {
        testsResults.clear()
        testsResults.addAll(tests)
        // A full refresh is used because the whole list is swapped, and an empty input leaves zero
        // rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingTestsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_test_fail, parent, false)
        return MissingTestsViewHolder(view)
    }

    override fun onBindViewHolder(holder: MissingTestsViewHolder, position: Int) {
        holder.bind(testsResults[position])
    }

    override fun getItemCount(): Int {
        return testsResults.size
    }
}

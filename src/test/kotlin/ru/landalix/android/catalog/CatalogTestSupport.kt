package ru.landalix.android.catalog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ru.landalix.android.R
import ru.landalix.android.domain.entities.PhoneEntity
import ru.landalix.android.idleUntil
import ru.landalix.android.launchApp
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel

/** The app started and taken to the catalog list as the code goes there, with its first page loaded. */
fun openCatalogList(): MainActivity {
    val main = launchApp()
    // Navigates through the nav controller directly rather than by tapping the bottom bar.
    main.findNavController(R.id.content).navigate(R.id.fragment_catalog_list)
    idleUntil { phones(main).isNotEmpty() && main.findViewById<RecyclerView>(R.id.list_item) != null }
    return main
}

/** The catalog list's activity-scoped view model, as the list, filter, search and sorting screens share it. */
fun catalogModel(main: MainActivity): CatalogListViewModel = ViewModelProvider(main)[CatalogListViewModel::class.java]

fun phones(main: MainActivity): List<PhoneEntity> = catalogModel(main).productManager.listPhones.value ?: emptyList()

/** The screen on top of the navigation host: the last fragment it holds (a dialog destination sits above its screen). */
fun currentFragment(main: MainActivity): Fragment? =
    (main.supportFragmentManager.findFragmentById(R.id.content) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

/** The count label of the list's toolbar. */
fun countLabel(main: MainActivity): String? = main.findViewById<TextView>(R.id.count)?.text?.toString()

/**
 * Depth-first in child order; returns the first view whose whole text equals the given text
 * exactly.
 */
fun findText(root: View, text: String): View? {
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the view showing [text] under [root], as a finger would: on the nearest view that listens for clicks. */
fun clickText(root: View, text: String) {
    idleUntil { findText(root, text) != null }
    var view: View? = findText(root, text)
    // Climbs the parents to the first view with a click listener; if none is found, checkNotNull
    // fails naming the text.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    checkNotNull(view) { "nothing clickable shows $text" }.performClick()
}

/** Taps the row at [position] of a list. */
fun clickRow(list: RecyclerView, position: Int) {
    // A row has a view holder only once the list has laid it out.
    idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    val item = list.findViewHolderForAdapterPosition(position)!!.itemView
    var view: View? = item
    // Breadth-first, one level of descendants per step. The sequence ends when a level has no
    // children, and the first view with a click listener is tapped.
    if (!item.hasOnClickListeners()) view = generateSequence(listOf(item)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
        .flatten().firstOrNull { it.hasOnClickListeners() }
    checkNotNull(view).performClick()
}

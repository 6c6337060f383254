/*
 * Adds or reads a count badge inside a bottom-bar tab. Both functions look up the tab by id and
 * return null when it is missing.
 */
package ru.landalix.android.presentation.ui.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import ru.landalix.android.R

fun getOrCreateBadge(bottomBar: View, @IdRes tabResId: Int, count: Int): View? {
    val target = bottomBar.findViewById<ViewGroup?>(tabResId)
    return target?.let {
        // The badge layout is inflated into the tab only when no badge exists yet, so repeated
        // calls update one badge.
        val badge = target.findViewById<TextView?>(R.id.menuItemBadge) ?: run {
            LayoutInflater.from(target.context).inflate(R.layout.bottom_nav_badge, target, true)
            target.findViewById<TextView>(R.id.menuItemBadge)
        }
        badge.text = "$count"
        // A zero or negative count hides the badge but keeps it in the tab.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge
    }
}

fun getBadge(bottomBar: View, @IdRes tabResId: Int): View? {
    val target = bottomBar.findViewById<ViewGroup?>(tabResId)
    return target?.findViewById(R.id.menuItemBadge)
}

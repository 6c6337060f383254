/*
 * Declares an empty view model that holds no state or behavior.
 */
package ru.landalix.android.presentation.ui.fragment.catalog.search

import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {
}

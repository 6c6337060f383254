/*
 * An empty ViewModel that holds no state and defines no behaviour.
 */
package ru.landalix.android.presentation.ui.viewmodel.catalog

import androidx.lifecycle.ViewModel

class CatalogViewModel() : ViewModel()

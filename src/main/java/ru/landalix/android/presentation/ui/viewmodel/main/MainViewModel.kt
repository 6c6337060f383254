/*
 * Declares a lifecycle-aware ViewModel for the main screen with no state or behaviour.
 */
package ru.landalix.android.presentation.ui.viewmodel.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()
{
}

/*
 * Empty view model that SupportFragment obtains through viewModels().
 */
package ru.landalix.android.presentation.ui.fragment.support

import androidx.lifecycle.ViewModel

class SupportViewModel : ViewModel() {
}

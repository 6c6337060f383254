/*
 * Turns each UI state from the view model into changes on the fragment's views. After handling
 * Loading, Success, Error or Info, it resets the state to Empty so the same state is not acted on
 * twice.
 */
package ru.landalix.android.presentation.ui.fragment.login

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import ru.landalix.android.presentation.ui.enums.UIState

internal class LoginConfirmBySmsUiStateCollector(private val fragment: LoginConfirmBySmsFragment): FlowCollector<UIState> {
    override suspend fun emit(uiState: UIState) {
        when (uiState) {
            is UIState.Loading -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            is UIState.Success -> {
                fragment.binding.progressBar.visibility = View.GONE
                // Hides the progress bar before navigating, while binding still refers to this
                // view.
                fragment.navigateToMainActivity()
            }
            is UIState.Error -> {
                Toast.makeText(fragment.requireContext(), uiState.message, Toast.LENGTH_SHORT)
                    .show()
                fragment.binding.progressBar.visibility = View.GONE
            }
            is UIState.Info -> fragment.binding.progressBar.visibility = View.GONE
            else -> return
        }
        fragment.viewModel.showData(UIState.Empty)
    }
}

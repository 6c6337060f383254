/*
 * Shows a bottom sheet that offers to sell a device, filling its title, price and description from
 * the fragment's string arguments. Tapping the estimate button asks the view model to start a
 * session on an IO coroutine. A non-null session id is passed back on the main thread, where the
 * dialog removes itself and the host activity opens the sell destination with that id as
 * "modelId". A null result means no navigation.
 */
package ru.landalix.android.presentation.ui.on_boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentBottomDialogSellBinding
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.util.DefaultBottomSheetDialogFragment

class BottomDialogSellFragment :
    DefaultBottomSheetDialogFragment<FragmentBottomDialogSellBinding>() {

    private val viewModel: BottomDialogSellViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBottomDialogSellBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any argument may be missing. A null model or cost is still formatted into the strings,
        // while a null mobileId makes the button a no-op.
        val mobileId = arguments?.getString("mobileId")
        val model = arguments?.getString("model")
        val cost = arguments?.getString("cost")

        binding.run {
            sellTitle.text = resources.getString(R.string.sell_title, model)
            sellPrice.text = resources.getString(R.string.sell_cost, cost)
            sellDescription.text = resources.getString(R.string.sell_description, model)
            estimate.setOnClickListener {
                if (mobileId == null) return@setOnClickListener

                // The network call runs on IO, but navigation must return to Main because the nav
                // controller and activity are UI-thread objects.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.startSession(mobileId)?.also {
                        withContext(Dispatchers.Main) {
                            navigateToSell(it)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToSell(result: String) = with(this) {
        // The dialog is popped first so the sell screen does not open under it. The cast throws if
        // the host is not MainActivity.
        findNavController().popBackStack()

        val hostActivity = requireActivity() as MainActivity
        hostActivity.navViewNavigate(
            R.id.navigation_sell,
            bundleOf("modelId" to result)
        )

    }
}

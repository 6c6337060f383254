/*
 * A rating dialog: the user picks stars on a rating bar, and the rate button either opens this
 * app's store page (ratings above 3) or swaps the dialog content for a success layout, while skip
 * just dismisses. The rating listener stores each change in currentRate, and the rate button reads
 * it, so the button always acts on the latest rating.
 */
package ru.landalix.android.presentation.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.landalix.android.R
import ru.landalix.android.databinding.DialogFragmentApplicationEvaluationBinding
import ru.landalix.android.databinding.DialogFragmentApplicationEvaluationSucessBinding

class ApplicationEvaluationDialogFragment : DialogFragment() {

    private lateinit var binding: DialogFragmentApplicationEvaluationBinding

    /**
     * Last rating from the bar, truncated to an int; it stays 0 until the user touches the bar, so
     * pressing rate without rating shows the success view.
     */
    private var currentRate = 0

    /**
     * Adds the fragment with a plain commit instead of the base show; commit throws
     * IllegalStateException once the manager has saved its state, and that case is only logged, so
     * the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            with(manager.beginTransaction()) {
                add(this@ApplicationEvaluationDialogFragment, tag)
                commit()
            }
        } catch (ex: IllegalStateException) {
            Log.e("error", ex.message ?: "IllegalStateException")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentApplicationEvaluationBinding.inflate(inflater, container, false)
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            currentRate = rating.toInt()
        }
        binding.skipButton.setOnClickListener {
            dismiss()
        }
        binding.rateButton.setOnClickListener {
            // Only 4 or 5 stars go to the store; for example 3.5 is truncated to 3 and shows the
            // success view instead.
            if (currentRate > 3) {
                onClickRateThisApp()
            } else {
                showSuccessView()
            }
        }
        return binding.root
    }

    /**
     * Tries the store app through the market scheme first; if no activity handles that, it opens
     * the same package id as a web page.
     */
    private fun onClickRateThisApp() {
        val uri = Uri.parse("market://details?id=${context?.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY
                or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${context?.packageName}")
                )
            )
        }
    }

    private fun showSuccessView() {
        // Replaces the dialog content in place instead of opening another dialog, so the fragment
        // stays shown with only the success layout inside.
        binding.rootView.removeAllViews()
        val successBinding =
            DialogFragmentApplicationEvaluationSucessBinding.inflate(
                layoutInflater,
                binding.rootView,
                false
            )
        binding.rootView.addView(successBinding.root)
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background and wrap-content size let the layout's own shape define
        // the dialog; this is done in onStart because the dialog window exists by then.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Dismisses the dialog whatever view is passed.
     */
    fun onClick(v: View?) {
        dismiss()
    }
}

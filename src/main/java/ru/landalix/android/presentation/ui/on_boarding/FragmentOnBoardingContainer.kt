/*
 * Inflates the page layout whose resource id was passed through newInstance, so one fragment class
 * can serve any onboarding page layout.
 */
package ru.landalix.android.presentation.ui.on_boarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class FragmentOnBoardingContainer : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Throws when the fragment has no arguments; if arguments exist but lack the key, getInt
        // yields 0 and inflation fails instead.
        val layout = arguments?.getInt(LAYOUT_KEY) ?: throw IllegalArgumentException()

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(requireContext()).inflate(layout, container, false)
    }

    companion object {

        const val POSITION_KEY = "position"
        const val LAYOUT_KEY = "layout"

        fun newInstance(@LayoutRes layout: Int, position: Int): FragmentOnBoardingContainer {
            return FragmentOnBoardingContainer().apply {
                // Values live in the arguments bundle so they are restored when the system
                // recreates the fragment.
                arguments = bundleOf(LAYOUT_KEY to layout, POSITION_KEY to position)
            }
        }
    }
}

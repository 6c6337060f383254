/*
 * Feeds the onboarding pager one page per layout in a fixed list. Each page is a
 * FragmentOnBoardingContainer built from a layout and that layout's index, and the list's size
 * sets the page count.
 */
package ru.landalix.android.presentation.ui.on_boarding.fragment_state_adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.landalix.android.R
import ru.landalix.android.presentation.ui.on_boarding.FragmentOnBoardingContainer

class FragmentOnBoardingAdapter(val fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The list order is the page order: a page's index is its place here, and adding or removing a
     * layout changes getItemCount.
     */
    private val fragmentsLayout = listOf(
        R.layout.onboarding_stars_phone,
        R.layout.onboarding_self_standart,
        R.layout.onboarding_easy_sell,
        R.layout.onboarding_safe_shopping
    )

    override fun getItemCount(): Int = fragmentsLayout.size

    /**
     * Each matched branch makes the same call with the layout at that index. A position equal to
     * none of the four OnBoardingPosition values gets the first layout and index 0.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == OnBoardingPosition.STARS_PHONE.position)
            FragmentOnBoardingContainer.newInstance(fragmentsLayout[position], position)
        else if (position == OnBoardingPosition.SELF_STANDART.position)
            FragmentOnBoardingContainer.newInstance(fragmentsLayout[position], position)
        else if (position == OnBoardingPosition.EASY_SELL.position)
            FragmentOnBoardingContainer.newInstance(fragmentsLayout[position], position)
        else if (position == OnBoardingPosition.SAFE_SHOPPING.position)
            FragmentOnBoardingContainer.newInstance(fragmentsLayout[position], position)
        else
            FragmentOnBoardingContainer.newInstance(fragmentsLayout[0], 0)
}

package ru.landalix.android.presentation.ui.on_boarding.fragment_state_adapter

/**
 * The onboarding pages in the order of FragmentOnBoardingAdapter's layouts.
 */
enum class OnBoardingPosition(val position: Int) {
    /**
     * The numbers are page indexes. Changing the order means changing the adapter's layouts to
     * match.
     */
    STARS_PHONE(0),
    SELF_STANDART(1),
    EASY_SELL(2),
    SAFE_SHOPPING(3)
}

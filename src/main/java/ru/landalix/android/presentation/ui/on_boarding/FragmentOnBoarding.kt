/*
 * Runs the onboarding pager, a ViewPager2 filled by FragmentOnBoardingAdapter. A page-change
 * callback re-labels and rewires the two bottom buttons for whichever page is selected. The
 * selected page index decides the button texts and click listeners. Onboarding has two exits:
 * goToApp, reached from the skip button or the last page's first button, and
 * navigateToSellPinCode, reached from the second button on each of the four recognised pages.
 */
package ru.landalix.android.presentation.ui.on_boarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentOnboardingBinding
import ru.landalix.android.presentation.ui.activity.MainActivity
import ru.landalix.android.presentation.ui.on_boarding.fragment_state_adapter.FragmentOnBoardingAdapter
import ru.landalix.android.presentation.ui.on_boarding.fragment_state_adapter.OnBoardingPosition
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel

class FragmentOnBoarding : Fragment() {


    /**
     * Set in onCreateView; reading it before then throws, so every listener below relies on the
     * view having been created.
     */
    private lateinit var binding: FragmentOnboardingBinding

    /**
     * Scoped to the hosting activity, so this is the same instance the activity and any other
     * fragment get through activityViewModels.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through the fragment's own layoutInflater without the container; the returned
        // root is what the fragment manager attaches.
        binding = FragmentOnboardingBinding.inflate(layoutInflater)
        return binding.root
    }

    /** Слушаем нажатие на выбор, где находимся на экранах онборда и конфигурируем контейнер в
     * зависимости от того, что на экране отображено
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.onBoardingMissButton.setOnClickListener {
            Log.e("Fragemnt on boarding", "нажал кнопку пропустить навигируюсь на вкладку продать")
            goToApp()
        }

        binding.onBoardingContainer.setAdapter(FragmentOnBoardingAdapter(this))


        // Runs on every page selection, so the listeners set inside replace those of the previous
        // page; a position matching none of the four OnBoardingPosition values leaves the buttons
        // as the previous page left them.
        binding.onBoardingContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val containerForButtons = binding.containerTabAndButton

                val understandButton = binding.onboardingUnderstandButton
                val continueStartedDiagnostic = binding.continueStartedDiagnostic

                // The first three branches differ only in the first button's label; each advances
                // the pager by one, so pressing it on the page at index n selects n + 1.
                if (position == OnBoardingPosition.STARS_PHONE.position) {

                    containerForButtons.isVisible = true
                    understandButton.isVisible = true
                    continueStartedDiagnostic.isVisible = true

                    understandButton.text = understandButton.resources.getString(R.string.understand)
                    understandButton.setOnClickListener { binding.onBoardingContainer.setCurrentItem(position + 1) }

                    continueStartedDiagnostic.text = this@FragmentOnBoarding.resources.getString(R.string.continue_started_grade)
                    continueStartedDiagnostic.setOnClickListener {
                        navigateToSellPinCode()
                    }

                } else if (position == OnBoardingPosition.SELF_STANDART.position) {

                    containerForButtons.isVisible = true
                    understandButton.isVisible = true
                    continueStartedDiagnostic.isVisible = true

                    understandButton.text = understandButton.resources.getString(R.string.great)
                    understandButton.setOnClickListener { binding.onBoardingContainer.setCurrentItem(position + 1) }

                    continueStartedDiagnostic.text = this@FragmentOnBoarding.resources.getString(R.string.continue_started_grade)
                    continueStartedDiagnostic.setOnClickListener {
                        navigateToSellPinCode()
                    }
                } else if (position == OnBoardingPosition.EASY_SELL.position) {

                    containerForButtons.isVisible = true
                    understandButton.isVisible = true
                    continueStartedDiagnostic.isVisible = true

                    understandButton.text = understandButton.resources.getString(R.string.amazing)
                    understandButton.setOnClickListener { binding.onBoardingContainer.setCurrentItem(position + 1) }

                    continueStartedDiagnostic.text = this@FragmentOnBoarding.resources.getString(R.string.continue_started_grade)
                    continueStartedDiagnostic.setOnClickListener {
                        navigateToSellPinCode()
                    }
                } else if (position == OnBoardingPosition.SAFE_SHOPPING.position) {

                    // On the last page the first button no longer advances but leaves onboarding
                    // through goToApp, the same exit as the skip button.
                    containerForButtons.isVisible = true
                    understandButton.isVisible = true
                    continueStartedDiagnostic.isVisible = true

                    understandButton.text = this@FragmentOnBoarding.resources.getString(R.string.go_to_catalog)
                    understandButton.setOnClickListener {
                        Log.e("Fragment on boarding", "нажал кнопку перейти в каталог, навигируюсь на вкладку продать")
                        goToApp()
                    }

                    // The second button keeps the same label and target on every recognised page.
                    continueStartedDiagnostic.text = this@FragmentOnBoarding.resources.getString(R.string.continue_started_grade)
                    continueStartedDiagnostic.setOnClickListener {
                        navigateToSellPinCode()
                    }
                }
            }
        })

        // Attached last, once the pager already has its adapter and page callback.
        binding.dotsIndicator.attachTo(binding.onBoardingContainer)
    }

    private fun goToApp() {

        // The colour is set on the activity's window, not on this fragment's views, so it applies
        // to the screen navigated to next.
        requireActivity().window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)

        // Загружаем лучшую цену
        activityViewModel.loadBestPrice()

        // The price load is started before navigating, on the activity-scoped view model, which
        // outlives this fragment.
        this.findNavController().navigate(R.id.action_fragmentOnBoarding_to_fragment_catalog_list)
    }

    private fun navigateToSellPinCode() {

        // Throws ClassCastException if the host activity is not MainActivity.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.navViewNavigate(R.id.navigation_sell)

        // The bottom navigation is pointed at the sell destination first, then the PIN code screen
        // is opened through this fragment's NavController.
        this.findNavController().navigate(R.id.pinCodeFragment)
    }
}

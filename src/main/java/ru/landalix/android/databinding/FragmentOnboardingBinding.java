/*
 * Looks up the views of the fragment_onboarding layout by id and holds them in final fields,
 * without data binding. Inflation passes false for attach to the inflater, then adds the root to
 * the parent itself, before bind resolves each child. bind either returns a complete binding or
 * throws, so no field is null once an instance exists.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpager.dotsindicator.DotsIndicator;

import ru.landalix.android.R;

/**
 * Binds fragment_onboarding: the page pager, its dots, the skip button and the bar with the two
 * page buttons.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the public fields are views found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerTabAndButton;

  @NonNull
  public final AppCompatButton continueStartedDiagnostic;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 onBoardingContainer;

  @NonNull
  public final AppCompatTextView onBoardingMissButton;

  @NonNull
  public final AppCompatButton onboardingUnderstandButton;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTabAndButton,
      @NonNull AppCompatButton continueStartedDiagnostic, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager2 onBoardingContainer, @NonNull AppCompatTextView onBoardingMissButton,
      @NonNull AppCompatButton onboardingUnderstandButton) {
    this.rootView = rootView;
    this.containerTabAndButton = containerTabAndButton;
    this.continueStartedDiagnostic = continueStartedDiagnostic;
    this.dotsIndicator = dotsIndicator;
    this.onBoardingContainer = onBoardingContainer;
    this.onBoardingMissButton = onBoardingMissButton;
    this.onboardingUnderstandButton = onboardingUnderstandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the root take layout params from that
    // parent. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it holds the id whose view was absent.
    // Checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.container_tab_and_button;
      ConstraintLayout containerTabAndButton = ViewBindings.findChildViewById(rootView, id);
      if (containerTabAndButton == null) {
        break missingId;
      }

      id = R.id.continue_started_diagnostic;
      AppCompatButton continueStartedDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (continueStartedDiagnostic == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.on_boarding_container;
      ViewPager2 onBoardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingContainer == null) {
        break missingId;
      }

      id = R.id.on_boarding_miss_button;
      AppCompatTextView onBoardingMissButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingMissButton == null) {
        break missingId;
      }

      id = R.id.onboarding_understand_button;
      AppCompatButton onboardingUnderstandButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingUnderstandButton == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, containerTabAndButton,
          continueStartedDiagnostic, dotsIndicator, onBoardingContainer, onBoardingMissButton,
          onboardingUnderstandButton);
    }
    // Reached only after a break. The resource name, rather than the raw integer, goes into the
    // message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

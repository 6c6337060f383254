/*
 * Binds the onboarding_easy_sell layout: a ConstraintLayout root with an image, a title and a
 * subtitle. Inflation passes the new root to bind. bind looks up image_stars_phone,
 * onboarding_subtitle and onboarding_title in that order and stops at the first absent one with a
 * NullPointerException carrying its resource name.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.landalix.android.R;

public final class OnboardingEasySellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStarsPhone;

  @NonNull
  public final MaterialTextView onboardingSubtitle;

  @NonNull
  public final MaterialTextView onboardingTitle;

  private OnboardingEasySellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageStarsPhone, @NonNull MaterialTextView onboardingSubtitle,
      @NonNull MaterialTextView onboardingTitle) {
    this.rootView = rootView;
    this.imageStarsPhone = imageStarsPhone;
    this.onboardingSubtitle = onboardingSubtitle;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingEasySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingEasySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.onboarding_easy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingEasySellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names the view not found. For
    // example, if only the title is absent, the message names R.id.onboarding_title.
    missingId: {
      id = R.id.image_stars_phone;
      AppCompatImageView imageStarsPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageStarsPhone == null) {
        break missingId;
      }

      id = R.id.onboarding_subtitle;
      MaterialTextView onboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      MaterialTextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new OnboardingEasySellBinding((ConstraintLayout) rootView, imageStarsPhone,
          onboardingSubtitle, onboardingTitle);
    }
    // getResourceName gives the readable package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the onboarding_self_standart layout: a ConstraintLayout root with the image_stars_phone
 * image and title and subtitle MaterialTextViews. inflate builds the tree and defers to bind. bind
 * resolves the three views in a fixed order and raises a NullPointerException naming the first one
 * missing, so no partial binding is ever returned.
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

public final class OnboardingSelfStandartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStarsPhone;

  @NonNull
  public final MaterialTextView onboardingSubtitle;

  @NonNull
  public final MaterialTextView onboardingTitle;

  private OnboardingSelfStandartBinding(@NonNull ConstraintLayout rootView,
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
  public static OnboardingSelfStandartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSelfStandartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent here only yields matching layout params. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_self_standart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSelfStandartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Since id is updated before every lookup, the break carries the culprit. For example, if the
    // subtitle is missing, the image was found, the title is never looked up, and
    // R.id.onboarding_subtitle is reported.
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

      // The cast to ConstraintLayout throws ClassCastException if the layout root is some other
      // view type.
      return new OnboardingSelfStandartBinding((ConstraintLayout) rootView, imageStarsPhone,
          onboardingSubtitle, onboardingTitle);
    }
    // The resource name in package:type/entry form makes the failure message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

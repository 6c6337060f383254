/*
 * Typed view holder for the onboarding_safe_shopping layout: a ConstraintLayout root with the
 * image_stars_phone image and title and subtitle text views. Both inflate overloads end in bind.
 * bind checks the three ids one by one and throws a NullPointerException with the resource name of
 * the first view it cannot find.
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

public final class OnboardingSafeShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageStarsPhone;

  @NonNull
  public final MaterialTextView onboardingSubtitle;

  @NonNull
  public final MaterialTextView onboardingTitle;

  private OnboardingSafeShoppingBinding(@NonNull ConstraintLayout rootView,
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
  public static OnboardingSafeShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSafeShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment can be done once below. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.onboarding_safe_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSafeShoppingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves the failed id behind. For example, if
    // image_stars_phone is missing, no further lookups run and R.id.image_stars_phone is reported.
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

      // The ConstraintLayout cast throws ClassCastException for any other root type, and it runs
      // only after all lookups pass.
      return new OnboardingSafeShoppingBinding((ConstraintLayout) rootView, imageStarsPhone,
          onboardingSubtitle, onboardingTitle);
    }
    // Converts the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

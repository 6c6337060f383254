/*
 * View holder for the onboarding_stars_phone layout: a ConstraintLayout root with an image and
 * title and subtitle text views. The root is exposed twice, through getRoot and as
 * containerViewsOnboarding. inflate passes the tree to bind, which casts the root first. It then
 * looks up the three child ids in order and throws a NullPointerException naming the first missing
 * one.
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

public final class OnboardingStarsPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns: bind assigns the root itself here rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout containerViewsOnboarding;

  @NonNull
  public final AppCompatImageView imageStarsPhone;

  @NonNull
  public final MaterialTextView onboardingSubtitle;

  @NonNull
  public final MaterialTextView onboardingTitle;

  private OnboardingStarsPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerViewsOnboarding,
      @NonNull AppCompatImageView imageStarsPhone, @NonNull MaterialTextView onboardingSubtitle,
      @NonNull MaterialTextView onboardingTitle) {
    this.rootView = rootView;
    this.containerViewsOnboarding = containerViewsOnboarding;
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
  public static OnboardingStarsPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingStarsPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView runs on it below.
    View root = inflater.inflate(R.layout.onboarding_stars_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingStarsPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view checks.
      ConstraintLayout containerViewsOnboarding = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so after a break it holds the failed id. For example,
      // a missing title yields a message with R.id.onboarding_title.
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

      return new OnboardingStarsPhoneBinding((ConstraintLayout) rootView,
          containerViewsOnboarding, imageStarsPhone, onboardingSubtitle, onboardingTitle);
    }
    // Turns the failed id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

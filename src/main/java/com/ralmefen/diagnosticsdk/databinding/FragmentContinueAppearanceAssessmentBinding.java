/*
 * Connects the fragment_continue_appearance_assessment layout to typed references under a
 * ScrollView root. These are three AppCompat text views, a plain TextView, a progress bar and an
 * image view. inflate produces the view tree, can add it to a parent, and forwards the root to
 * bind. bind fetches the six children in declaration order and builds the binding only after all
 * are found, so the public fields are never null on a returned instance. The first absent view
 * stops the lookups and raises a NullPointerException whose message names that view's resource.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentContinueAppearanceAssessmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appearanceSubtitle;

  @NonNull
  public final AppCompatTextView appearanceTitle;

  @NonNull
  public final AppCompatTextView descriptionAppearance;

  /**
   * Typed as plain TextView, not the AppCompat subclass, so bind accepts any TextView under this
   * id.
   */
  @NonNull
  public final TextView descriptionContinueAppearanceAssessment;

  @NonNull
  public final ProgressBar progressAppearance;

  /**
   * The lookup result is assigned to AppCompatImageView, so a view of another class under qr_code
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView qrCode;

  private FragmentContinueAppearanceAssessmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView appearanceSubtitle, @NonNull AppCompatTextView appearanceTitle,
      @NonNull AppCompatTextView descriptionAppearance,
      @NonNull TextView descriptionContinueAppearanceAssessment,
      @NonNull ProgressBar progressAppearance, @NonNull AppCompatImageView qrCode) {
    this.rootView = rootView;
    this.appearanceSubtitle = appearanceSubtitle;
    this.appearanceTitle = appearanceTitle;
    this.descriptionAppearance = descriptionAppearance;
    this.descriptionContinueAppearanceAssessment = descriptionContinueAppearanceAssessment;
    this.progressAppearance = progressAppearance;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinueAppearanceAssessmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinueAppearanceAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so layout params still come from the
    // parent when one is given. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_continue_appearance_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinueAppearanceAssessmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run appearance_subtitle, appearance_title, description_appearance,
    // description_continue_appearance_assessment, progress_appearance, then qr_code. A layout
    // lacking both the progress bar and the image reports progress_appearance.
    missingId: {
      AppCompatTextView appearanceSubtitle = ViewBindings.findChildViewById(rootView, R.id.appearance_subtitle);
      if (appearanceSubtitle == null) {
        id = R.id.appearance_subtitle;
        break missingId;
      }

      AppCompatTextView appearanceTitle = ViewBindings.findChildViewById(rootView, R.id.appearance_title);
      if (appearanceTitle == null) {
        id = R.id.appearance_title;
        break missingId;
      }

      AppCompatTextView descriptionAppearance = ViewBindings.findChildViewById(rootView, R.id.description_appearance);
      if (descriptionAppearance == null) {
        id = R.id.description_appearance;
        break missingId;
      }

      TextView descriptionContinueAppearanceAssessment = ViewBindings.findChildViewById(rootView, R.id.description_continue_appearance_assessment);
      if (descriptionContinueAppearanceAssessment == null) {
        id = R.id.description_continue_appearance_assessment;
        break missingId;
      }

      ProgressBar progressAppearance = ViewBindings.findChildViewById(rootView, R.id.progress_appearance);
      if (progressAppearance == null) {
        id = R.id.progress_appearance;
        break missingId;
      }

      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, R.id.qr_code);
      if (qrCode == null) {
        id = R.id.qr_code;
        break missingId;
      }

      // Casting the root to ScrollView ties bind to a layout whose top-level view is a ScrollView.
      return new FragmentContinueAppearanceAssessmentBinding((ScrollView) rootView,
          appearanceSubtitle, appearanceTitle, descriptionAppearance,
          descriptionContinueAppearanceAssessment, progressAppearance, qrCode);
    }
    // For example, a missing qr_code yields a message of the form Missing required view with ID:
    // package:id/qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_appearance_assessment, a layout with a ScrollView root, to six typed child views:
 * three AppCompatTextView, one plain TextView, a ProgressBar and an AppCompatImageView. Callers
 * get an instance from either inflate overload, which inflates the layout and passes the root on,
 * or from bind when they already have the view tree. bind checks the six ids one after another and
 * stops at the first miss. It throws NullPointerException with that id's name, so no binding with
 * a null field is ever returned.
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

public final class FragmentAppearanceAssessmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView appearanceSubtitle;

  @NonNull
  public final AppCompatTextView appearanceTitle;

  @NonNull
  public final AppCompatTextView descriptionAppearance;

  /**
   * Unlike the other text fields, this one is typed as a plain TextView. Code using it can rely
   * only on TextView methods.
   */
  @NonNull
  public final TextView descriptionContinueAppearanceAssessment;

  @NonNull
  public final ProgressBar progressAppearance;

  @NonNull
  public final AppCompatImageView qrCode;

  private FragmentAppearanceAssessmentBinding(@NonNull ScrollView rootView,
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
  public static FragmentAppearanceAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppearanceAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but never attaches to it; the root is added by hand only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appearance_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppearanceAssessmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order of lookups decides which id the error names when several views are missing. With
    // appearance_title and qr_code both absent, the message names appearance_title, because the
    // block exits there before qr_code is checked.
    missingId: {
      id = R.id.appearance_subtitle;
      AppCompatTextView appearanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appearanceSubtitle == null) {
        break missingId;
      }

      id = R.id.appearance_title;
      AppCompatTextView appearanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (appearanceTitle == null) {
        break missingId;
      }

      id = R.id.description_appearance;
      AppCompatTextView descriptionAppearance = ViewBindings.findChildViewById(rootView, id);
      if (descriptionAppearance == null) {
        break missingId;
      }

      id = R.id.description_continue_appearance_assessment;
      // findChildViewById returns a generic type, so the assignment casts the found view; a view
      // of an unrelated type under this id throws ClassCastException, not the missing-view error.
      TextView descriptionContinueAppearanceAssessment = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContinueAppearanceAssessment == null) {
        break missingId;
      }

      id = R.id.progress_appearance;
      ProgressBar progressAppearance = ViewBindings.findChildViewById(rootView, id);
      if (progressAppearance == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed. All six views are known to be
      // non-null at this point.
      return new FragmentAppearanceAssessmentBinding((ScrollView) rootView, appearanceSubtitle,
          appearanceTitle, descriptionAppearance, descriptionContinueAppearanceAssessment,
          progressAppearance, qrCode);
    }
    // Only a break reaches here. id is the last id tried, and getResourceName converts it to a
    // name such as "…:id/qr_code" for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

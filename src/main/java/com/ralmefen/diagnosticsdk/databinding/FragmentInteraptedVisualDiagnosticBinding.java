/*
 * Binds the fragment_interapted_visual_diagnostic layout to five typed child views plus its root.
 * inflate builds the view tree and forwards its root to bind. bind resolves each child by id in
 * declaration order, then either returns a fully populated binding or throws, naming the first
 * absent id.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentInteraptedVisualDiagnosticBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abortSessionButton;

  @NonNull
  public final AppCompatTextView cancelTextButton;

  @NonNull
  public final AppCompatImageView closeImageButton;

  @NonNull
  public final AppCompatTextView waitEstimateProgress;

  @NonNull
  public final AppCompatTextView waitEstimateProgressDescription;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private FragmentInteraptedVisualDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abortSessionButton, @NonNull AppCompatTextView cancelTextButton,
      @NonNull AppCompatImageView closeImageButton,
      @NonNull AppCompatTextView waitEstimateProgress,
      @NonNull AppCompatTextView waitEstimateProgressDescription) {
    this.rootView = rootView;
    this.abortSessionButton = abortSessionButton;
    this.cancelTextButton = cancelTextButton;
    this.closeImageButton = closeImageButton;
    this.waitEstimateProgress = waitEstimateProgress;
    this.waitEstimateProgressDescription = waitEstimateProgressDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteraptedVisualDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteraptedVisualDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root, but attaching is done separately below
    // because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_interapted_visual_diagnostic, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteraptedVisualDiagnosticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id left at the failing id, skipping the remaining lookups and
    // the return.
    missingId: {
      id = R.id.abort_session_button;
      AppCompatButton abortSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (abortSessionButton == null) {
        break missingId;
      }

      id = R.id.cancel_text_button;
      AppCompatTextView cancelTextButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextButton == null) {
        break missingId;
      }

      id = R.id.close_image_button;
      AppCompatImageView closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress;
      AppCompatTextView waitEstimateProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgress == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress_description;
      // This is the last lookup, so a missing view here is reported only after the other four were
      // found.
      AppCompatTextView waitEstimateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgressDescription == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentInteraptedVisualDiagnosticBinding((ConstraintLayout) rootView,
          abortSessionButton, cancelTextButton, closeImageButton, waitEstimateProgress,
          waitEstimateProgressDescription);
    }
    // Converts the stored id into its package:type/entry name, for instance one ending in
    // :id/close_image_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

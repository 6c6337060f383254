/*
 * Binds the fragment_sure_abort_process_tech_diagnostic layout, rooted at a ConstraintLayout, to
 * five typed child views: one button, one image view and three text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each ID in order and returns a
 * holder only when all five are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class FragmentSureAbortProcessTechDiagnosticBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abortSessionButton;

  /**
   * A text view looked up by ID; nothing in the binding itself makes it clickable.
   */
  @NonNull
  public final AppCompatTextView cancelTextButton;

  @NonNull
  public final AppCompatImageView closeImageButton;

  /**
   * Shares its R.id name with a view in the needed-more-time layout. The lookup is confined to
   * views under this binding's root, so only this layout's copy is found.
   */
  @NonNull
  public final AppCompatTextView waitEstimateProgress;

  @NonNull
  public final AppCompatTextView waitEstimateProgressDescription;

  private FragmentSureAbortProcessTechDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abortSessionButton,
      @NonNull AppCompatTextView cancelTextButton, @NonNull AppCompatImageView closeImageButton,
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
  public static FragmentSureAbortProcessTechDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned tree has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSureAbortProcessTechDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the inflated root as the
    // return value, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_sure_abort_process_tech_diagnostic, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSureAbortProcessTechDiagnosticBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means any break leaves it naming the missing view. Lookups
    // stop at the first null, so the views after it are never looked up.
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
      AppCompatTextView waitEstimateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgressDescription == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentSureAbortProcessTechDiagnosticBinding((ConstraintLayout) rootView,
          abortSessionButton, cancelTextButton, closeImageButton, waitEstimateProgress,
          waitEstimateProgressDescription);
    }
    // For example, if abort_session_button is missing, the lookup of R.id.abort_session_button
    // breaks out of the block at once, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

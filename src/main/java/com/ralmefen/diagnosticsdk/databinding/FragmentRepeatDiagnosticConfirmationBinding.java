/*
 * Binds the fragment_repeat_diagnostic_confirmation layout, whose root is a ConstraintLayout, to
 * eight typed child views. Two of them are ConstraintLayout Group helpers, alongside two buttons,
 * two image views and two text views. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves each ID in a fixed order and builds the holder only when all eight are
 * found. Otherwise it throws naming the first missing ID. The holder keeps only final references,
 * so it does not change after bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentRepeatDiagnosticConfirmationBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type, so callers can use the root without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelRepeatDiagnosticButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * A ConstraintLayout Group, which holds no content itself; changing its visibility or elevation
   * applies to the views it references.
   */
  @NonNull
  public final Group confirmationGroup;

  @NonNull
  public final AppCompatTextView confirmationMessage;

  @NonNull
  public final AppCompatTextView descriptionFailTest;

  /**
   * A second Group, looked up separately from confirmationGroup, so its visibility can be set
   * independently.
   */
  @NonNull
  public final Group diagnosticFailGroup;

  @NonNull
  public final AppCompatImageView imageDiagnosticFail;

  @NonNull
  public final AppCompatButton repeatDiagnosticButton;

  /**
   * Private constructor; bind is the only caller, after checking every argument for null.
   */
  private FragmentRepeatDiagnosticConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelRepeatDiagnosticButton,
      @NonNull AppCompatImageView closeButton, @NonNull Group confirmationGroup,
      @NonNull AppCompatTextView confirmationMessage,
      @NonNull AppCompatTextView descriptionFailTest, @NonNull Group diagnosticFailGroup,
      @NonNull AppCompatImageView imageDiagnosticFail,
      @NonNull AppCompatButton repeatDiagnosticButton) {
    this.rootView = rootView;
    this.cancelRepeatDiagnosticButton = cancelRepeatDiagnosticButton;
    this.closeButton = closeButton;
    this.confirmationGroup = confirmationGroup;
    this.confirmationMessage = confirmationMessage;
    this.descriptionFailTest = descriptionFailTest;
    this.diagnosticFailGroup = diagnosticFailGroup;
    this.imageDiagnosticFail = imageDiagnosticFail;
    this.repeatDiagnosticButton = repeatDiagnosticButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeatDiagnosticConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeatDiagnosticConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false, the inflater returns
    // the inflated root, which bind uses as its search base.
    View root = inflater.inflate(R.layout.fragment_repeat_diagnostic_confirmation, parent, false);
    // Attachment happens after inflation, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeatDiagnosticConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // set to the last ID tried.
    missingId: {
      id = R.id.cancel_repeat_diagnostic_button;
      AppCompatButton cancelRepeatDiagnosticButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRepeatDiagnosticButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_group;
      // A Group is found by ID like any other view, so the layout must give it an ID for this
      // lookup to succeed.
      Group confirmationGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmationGroup == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      AppCompatTextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.description_fail_test;
      AppCompatTextView descriptionFailTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFailTest == null) {
        break missingId;
      }

      id = R.id.diagnostic_fail_group;
      Group diagnosticFailGroup = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticFailGroup == null) {
        break missingId;
      }

      id = R.id.image_diagnostic_fail;
      AppCompatImageView imageDiagnosticFail = ViewBindings.findChildViewById(rootView, id);
      if (imageDiagnosticFail == null) {
        break missingId;
      }

      id = R.id.repeat_diagnostic_button;
      AppCompatButton repeatDiagnosticButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatDiagnosticButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentRepeatDiagnosticConfirmationBinding((ConstraintLayout) rootView,
          cancelRepeatDiagnosticButton, closeButton, confirmationGroup, confirmationMessage,
          descriptionFailTest, diagnosticFailGroup, imageDiagnosticFail, repeatDiagnosticButton);
    }
    // Reached on the first failed lookup. For example, if close_button is absent, id is
    // R.id.close_button, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to eight named child views of the fragment_message_from_operator layout and
 * to its ConstraintLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks each view up by id and stops at the first one not found, throwing with that
 * id's resource name. Otherwise it passes all views to the private constructor. The fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentMessageFromOperatorBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton continueSessionButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView imageVisualError;

  @NonNull
  public final TextView titleVisualError;

  @NonNull
  public final TextView toolbarDescription;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final TextView waitEstimateProgressDescription;

  /**
   * Private: instances come only from bind, so each field is non-null once built.
   */
  private FragmentMessageFromOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatButton continueSessionButton,
      @NonNull ConstraintLayout headerContainer, @NonNull AppCompatImageView imageVisualError,
      @NonNull TextView titleVisualError, @NonNull TextView toolbarDescription,
      @NonNull AppCompatImageView toolbarIcon, @NonNull TextView waitEstimateProgressDescription) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueSessionButton = continueSessionButton;
    this.headerContainer = headerContainer;
    this.imageVisualError = imageVisualError;
    this.titleVisualError = titleVisualError;
    this.toolbarDescription = toolbarDescription;
    this.toolbarIcon = toolbarIcon;
    this.waitEstimateProgressDescription = waitEstimateProgressDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageFromOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFromOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the attach step
    // happens below.
    View root = inflater.inflate(R.layout.fragment_message_from_operator, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFromOperatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to the id that failed, so the throw below can name
    // it.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_session_button;
      AppCompatButton continueSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSessionButton == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_visual_error;
      AppCompatImageView imageVisualError = ViewBindings.findChildViewById(rootView, id);
      if (imageVisualError == null) {
        break missingId;
      }

      id = R.id.title_visual_error;
      // Declared as TextView, so any TextView subclass in the layout is accepted. A view of an
      // unrelated type under this id fails with ClassCastException at this assignment.
      TextView titleVisualError = ViewBindings.findChildViewById(rootView, id);
      if (titleVisualError == null) {
        break missingId;
      }

      id = R.id.toolbar_description;
      TextView toolbarDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress_description;
      TextView waitEstimateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgressDescription == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentMessageFromOperatorBinding((ConstraintLayout) rootView, closeButton,
          continueSessionButton, headerContainer, imageVisualError, titleVisualError,
          toolbarDescription, toolbarIcon, waitEstimateProgressDescription);
    }
    // For example, a layout without close_button stops at the first lookup and reports a name
    // ending in :id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

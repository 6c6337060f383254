/*
 * Connects the fragment_client_refused layout to typed references: three text views and three
 * image views under a ConstraintLayout root. inflate builds the tree from the layout resource, can
 * add it to a parent, and passes the root to bind. bind looks up the six children one by one. It
 * stops at the first absent child and throws with its resource name, so a returned binding has
 * every field set. The fields are public and final, so holders read the views directly but cannot
 * repoint them.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentClientRefusedBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionVisualError;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final AppCompatImageView icLandalixLabel;

  @NonNull
  public final AppCompatImageView imageVisualError;

  @NonNull
  public final AppCompatTextView titleVisualError;

  @NonNull
  public final AppCompatImageView visualRefusedCloseButton;

  private FragmentClientRefusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionVisualError, @NonNull AppCompatTextView headerTitle,
      @NonNull AppCompatImageView icLandalixLabel, @NonNull AppCompatImageView imageVisualError,
      @NonNull AppCompatTextView titleVisualError,
      @NonNull AppCompatImageView visualRefusedCloseButton) {
    this.rootView = rootView;
    this.descriptionVisualError = descriptionVisualError;
    this.headerTitle = headerTitle;
    this.icLandalixLabel = icLandalixLabel;
    this.imageVisualError = imageVisualError;
    this.titleVisualError = titleVisualError;
    this.visualRefusedCloseButton = visualRefusedCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientRefusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientRefusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false gives a root without parent-derived layout params.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_client_refused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientRefusedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures: each null check sets id and breaks. Only
    // a full set of six views reaches the return inside the block.
    missingId: {
      AppCompatTextView descriptionVisualError = ViewBindings.findChildViewById(rootView, R.id.description_visual_error);
      if (descriptionVisualError == null) {
        id = R.id.description_visual_error;
        break missingId;
      }

      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.header_title);
      if (headerTitle == null) {
        id = R.id.header_title;
        break missingId;
      }

      AppCompatImageView icLandalixLabel = ViewBindings.findChildViewById(rootView, R.id.icLandalixLabel);
      if (icLandalixLabel == null) {
        id = R.id.icLandalixLabel;
        break missingId;
      }

      AppCompatImageView imageVisualError = ViewBindings.findChildViewById(rootView, R.id.image_visual_error);
      if (imageVisualError == null) {
        id = R.id.image_visual_error;
        break missingId;
      }

      AppCompatTextView titleVisualError = ViewBindings.findChildViewById(rootView, R.id.title_visual_error);
      if (titleVisualError == null) {
        id = R.id.title_visual_error;
        break missingId;
      }

      // The close button is checked last, so if it and an earlier view are both absent, the
      // earlier id is the one reported.
      AppCompatImageView visualRefusedCloseButton = ViewBindings.findChildViewById(rootView, R.id.visual_refused_close_button);
      if (visualRefusedCloseButton == null) {
        id = R.id.visual_refused_close_button;
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top-level view type
      // throws ClassCastException here.
      return new FragmentClientRefusedBinding((ConstraintLayout) rootView, descriptionVisualError,
          headerTitle, icLandalixLabel, imageVisualError, titleVisualError,
          visualRefusedCloseButton);
    }
    // getResourceName yields the package:type/entry form. For example, a missing close button
    // gives a message ending in id/visual_refused_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes five views of the vibrate_layout resource as final fields over a RelativeLayout root:
 * three text views, a button and an image. Every instance is created through bind, called directly
 * or via either inflate overload. bind looks up description_test, feel_vibro_button, missing_test,
 * timer_to_start and vibro_image in that order, and calls the private constructor only after all
 * five resolve. A missing id aborts the remaining lookups and raises an exception naming it.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class VibrateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTest;

  @NonNull
  public final AppCompatButton feelVibroButton;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatTextView timerToStart;

  @NonNull
  public final AppCompatImageView vibroImage;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private VibrateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionTest, @NonNull AppCompatButton feelVibroButton,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatTextView timerToStart,
      @NonNull AppCompatImageView vibroImage) {
    this.rootView = rootView;
    this.descriptionTest = descriptionTest;
    this.feelVibroButton = feelVibroButton;
    this.missingTest = missingTest;
    this.timerToStart = timerToStart;
    this.vibroImage = vibroImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VibrateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VibrateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation: the inflater is told not to attach, and the root is
    // added to parent by hand when attachToParent is true. That branch requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.vibrate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VibrateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw below. For instance, if timer_to_start is
    // absent, the first three views are found, id becomes R.id.timer_to_start, and vibro_image is
    // never searched.
    missingId: {
      id = R.id.description_test;
      AppCompatTextView descriptionTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTest == null) {
        break missingId;
      }

      id = R.id.feel_vibro_button;
      AppCompatButton feelVibroButton = ViewBindings.findChildViewById(rootView, id);
      if (feelVibroButton == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.timer_to_start;
      AppCompatTextView timerToStart = ViewBindings.findChildViewById(rootView, id);
      if (timerToStart == null) {
        break missingId;
      }

      id = R.id.vibro_image;
      AppCompatImageView vibroImage = ViewBindings.findChildViewById(rootView, id);
      if (vibroImage == null) {
        break missingId;
      }

      return new VibrateLayoutBinding((RelativeLayout) rootView, descriptionTest, feelVibroButton,
          missingTest, timerToStart, vibroImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

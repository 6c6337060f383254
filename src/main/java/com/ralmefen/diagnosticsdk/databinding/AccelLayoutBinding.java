/*
 * Inflates or binds the accel_layout view tree and keeps typed references to its ConstraintLayout
 * root, a GyroProgressCircleView and two text views. Both inflate overloads end in bind. bind
 * looks up each required child by id in a fixed order and builds the holder only if all three are
 * found. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.hardware.acceleration.custom_view.GyroProgressCircleView;

public final class AccelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GyroProgressCircleView circlesView;

  @NonNull
  public final AppCompatTextView descriptionHeader;

  @NonNull
  public final AppCompatTextView missingTest;

  private AccelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GyroProgressCircleView circlesView, @NonNull AppCompatTextView descriptionHeader,
      @NonNull AppCompatTextView missingTest) {
    this.rootView = rootView;
    this.circlesView = circlesView;
    this.descriptionHeader = descriptionHeader;
    this.missingTest = missingTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // happens separately below; a true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.accel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccelLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step assigns id before its lookup. For example, if circles_view is found but
    // description_header is not, the break leaves id at description_header and the message names
    // it.
    missingId: {
      id = R.id.circles_view;
      GyroProgressCircleView circlesView = ViewBindings.findChildViewById(rootView, id);
      if (circlesView == null) {
        break missingId;
      }

      id = R.id.description_header;
      AppCompatTextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all children were found.
      return new AccelLayoutBinding((ConstraintLayout) rootView, circlesView, descriptionHeader,
          missingTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the row_test_fail layout, whose root is a LinearLayout, and exposes its image and name
 * views. Both inflate overloads end in bind, which looks up each required child by id and throws
 * if one is absent, so a returned instance holds non-null views.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class RowTestFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageMissing;

  @NonNull
  public final AppCompatTextView testName;

  private RowTestFailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageMissing, @NonNull AppCompatTextView testName) {
    this.rootView = rootView;
    this.imageMissing = imageMissing;
    this.testName = testName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTestFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTestFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, because inflating with attach set to
    // true returns the parent instead of the row. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_test_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTestFailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. A full match returns from inside the block.
    missingId: {
      id = R.id.image_missing;
      AppCompatImageView imageMissing = ViewBindings.findChildViewById(rootView, id);
      if (imageMissing == null) {
        break missingId;
      }

      id = R.id.testName;
      AppCompatTextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RowTestFailBinding((LinearLayout) rootView, imageMissing, testName);
    }
    // Turns the integer id into its resource name, so the exception names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

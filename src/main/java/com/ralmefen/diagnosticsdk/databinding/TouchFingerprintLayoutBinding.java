/*
 * Exposes the descriptionTest and missingTest text views of the touch_fingerprint_layout resource
 * as final fields over a RelativeLayout root. bind searches the root for the two ids in order and
 * constructs the binding only when both are present. The inflate overloads only parse the layout
 * and delegate to bind, so both ways of creating a binding apply the same check.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class TouchFingerprintLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTest;

  @NonNull
  public final AppCompatTextView missingTest;

  private TouchFingerprintLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionTest, @NonNull AppCompatTextView missingTest) {
    this.rootView = rootView;
    this.descriptionTest = descriptionTest;
    this.missingTest = missingTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parses with no parent, so the returned root is detached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static TouchFingerprintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchFingerprintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.touch_fingerprint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchFingerprintLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_test;
      AppCompatTextView descriptionTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTest == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      return new TouchFingerprintLayoutBinding((RelativeLayout) rootView, descriptionTest,
          missingTest);
    }
    // id still holds the lookup that broke out of the block above, and its resource name goes into
    // the message. For example, a layout without missing_test yields a message ending in that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

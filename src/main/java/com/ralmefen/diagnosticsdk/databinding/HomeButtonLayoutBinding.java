/*
 * Wraps the inflated home button layout and exposes its two text views and one image view as typed
 * public fields. Both inflate overloads funnel into bind, which looks up each required child in a
 * fixed order and builds the object only when all are found, so a constructed instance never holds
 * a missing view.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class HomeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatTextView pButtonTittle;

  @NonNull
  public final AppCompatImageView phone;

  private HomeButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatTextView pButtonTittle,
      @NonNull AppCompatImageView phone) {
    this.rootView = rootView;
    this.missingTest = missingTest;
    this.pButtonTittle = pButtonTittle;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout's own root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.home_button_layout, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run missing_test, then pButton_tittle, then phone; if the first is found and the
    // second is not, id still holds R.id.pButton_tittle at the break, and that name is reported.
    missingBinding: {
      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingBinding;
      }

      id = R.id.pButton_tittle;
      AppCompatTextView pButtonTittle = ViewBindings.findChildViewById(rootView, id);
      if (pButtonTittle == null) {
        break missingBinding;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingBinding;
      }

      return new HomeButtonLayoutBinding((RelativeLayout) rootView, missingTest, pButtonTittle,
          phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the power button fragment layout, exposing its test description and missing_test text
 * views as typed fields. inflate produces the view tree and hands it to bind, which finds
 * description_pButton_test and then missing_test. It throws NullPointerException with the first
 * absent id's resource name, so both must be present before the constructor runs.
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

public final class PowerBattonFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionPButtonTest;

  @NonNull
  public final AppCompatTextView missingTest;

  private PowerBattonFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionPButtonTest, @NonNull AppCompatTextView missingTest) {
    this.rootView = rootView;
    this.descriptionPButtonTest = descriptionPButtonTest;
    this.missingTest = missingTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerBattonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerBattonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's root view even when
    // a parent is given; attaching is done just below instead.
    View root = inflater.inflate(R.layout.power_batton_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerBattonFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingBinding: {
      id = R.id.description_pButton_test;
      AppCompatTextView descriptionPButtonTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPButtonTest == null) {
        break missingBinding;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingBinding;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown instead of a binding being returned.
      return new PowerBattonFragmentBinding((RelativeLayout) rootView, descriptionPButtonTest,
          missingTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bluetooth_scanning_layout layout to typed view fields. Both inflate overloads build
 * the view tree and pass its root to bind, which finds three child views by id and either builds
 * the binding or throws an error naming the first missing id. All fields are final and set only
 * through the private constructor, so a returned binding has every view present.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class BluetoothScanningLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleSearchTest;

  private BluetoothScanningLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView missingTest, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleSearchTest) {
    this.rootView = rootView;
    this.missingTest = missingTest;
    this.progressBar = progressBar;
    this.titleSearchTest = titleSearchTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothScanningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothScanningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so layout params can be resolved from it, but attaching is done by
    // hand below; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_scanning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothScanningLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The lookups run in this order, and the first null jumps past the return with id still set;
    // if both progressBar and title_search_test are absent, only progressBar is reported.
    missingId: {
      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_search_test;
      AppCompatTextView titleSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchTest == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BluetoothScanningLayoutBinding((RelativeLayout) rootView, missingTest,
          progressBar, titleSearchTest);
    }
    // getResourceName returns the full package:type/entry name, so a missing progress bar gives a
    // message ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

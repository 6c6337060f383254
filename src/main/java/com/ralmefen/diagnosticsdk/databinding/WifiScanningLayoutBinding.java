/*
 * Exposes three views of the wifi_scanning_layout resource over a RelativeLayout root: two text
 * views held as bluetoothTitleText and missingTest, and a ProgressBar. Both inflate overloads
 * parse the layout and pass its root to bind. bind finds the views by id in order and constructs
 * the binding only when all three exist.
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

public final class WifiScanningLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bluetoothTitleText;

  @NonNull
  public final AppCompatTextView missingTest;

  /**
   * A framework ProgressBar found under the id progressBar, spelled differently from the
   * progress_bar id that TestFailLayoutBinding looks up.
   */
  @NonNull
  public final ProgressBar progressBar;

  private WifiScanningLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bluetoothTitleText, @NonNull AppCompatTextView missingTest,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bluetoothTitleText = bluetoothTitleText;
    this.missingTest = missingTest;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiScanningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiScanningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true the root is added to
    // parent afterwards, so a null parent is only allowed with false.
    View root = inflater.inflate(R.layout.wifi_scanning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiScanningLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bluetooth_title_text;
      AppCompatTextView bluetoothTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitleText == null) {
        break missingId;
      }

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

      return new WifiScanningLayoutBinding((RelativeLayout) rootView, bluetoothTitleText,
          missingTest, progressBar);
    }
    // Names the first id whose lookup returned null. For a layout lacking the progress bar, the
    // message carries the resource name of R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

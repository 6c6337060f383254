/*
 * Binds the fragment_gsm layout, a RelativeLayout root with one text view and a progress bar.
 * inflate creates the tree and passes its root to bind. bind looks both children up by id and
 * returns an immutable holder, or throws NullPointerException naming the first id it could not
 * find.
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

public final class FragmentGsmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bluetoothTitleText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentGsmBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bluetoothTitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bluetoothTitleText = bluetoothTitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_gsm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGsmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // bluetooth_title_text is checked before progressBar, so when both are absent the message
    // names bluetooth_title_text.
    missingId: {
      id = R.id.bluetooth_title_text;
      AppCompatTextView bluetoothTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs last. A root of another type throws ClassCastException here instead of
      // the missing-view error.
      return new FragmentGsmBinding((RelativeLayout) rootView, bluetoothTitleText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps flashlight_layout to two typed views, a title text and a progress bar, under a
 * RelativeLayout root. inflate builds the tree and calls bind. bind looks up
 * flashlight_title_text, then progressBar, and throws on the first one that is missing.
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

public final class FlashlightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView flashlightTitleText;

  @NonNull
  public final ProgressBar progressBar;

  private FlashlightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView flashlightTitleText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.flashlightTitleText = flashlightTitleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; the attach step is the separate addView
    // call, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.flashlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashlightLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If the title text is absent, id stays R.id.flashlight_title_text and the progress bar is
    // never looked up. If only the bar is missing, the error names progressBar.
    missingId: {
      id = R.id.flashlight_title_text;
      AppCompatTextView flashlightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (flashlightTitleText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only with both views found. The RelativeLayout cast throws ClassCastException for
      // any other root type.
      return new FlashlightLayoutBinding((RelativeLayout) rootView, flashlightTitleText,
          progressBar);
    }
    // The int id is resolved to its full resource name so the message shows which view the layout
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

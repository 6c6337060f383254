/*
 * Gives typed access to the base_layout_with_down_timer tree: a RelativeLayout root holding a
 * description text and a timer text. inflate builds the tree and calls bind. bind resolves both
 * ids and either returns the holder or throws NullPointerException naming the id it could not
 * find.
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

public final class BaseLayoutWithDownTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTest;

  @NonNull
  public final AppCompatTextView timerToStart;

  private BaseLayoutWithDownTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionTest, @NonNull AppCompatTextView timerToStart) {
    this.rootView = rootView;
    this.descriptionTest = descriptionTest;
    this.timerToStart = timerToStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutWithDownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutWithDownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by hand below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.base_layout_with_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutWithDownTimerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run description_test, then timer_to_start; because id is set before each one, a
    // present description_test with a missing timer_to_start reports timer_to_start.
    missingId: {
      id = R.id.description_test;
      AppCompatTextView descriptionTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTest == null) {
        break missingId;
      }

      id = R.id.timer_to_start;
      AppCompatTextView timerToStart = ViewBindings.findChildViewById(rootView, id);
      if (timerToStart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new BaseLayoutWithDownTimerBinding((RelativeLayout) rootView, descriptionTest,
          timerToStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

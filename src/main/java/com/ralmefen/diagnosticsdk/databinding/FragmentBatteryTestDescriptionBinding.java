/*
 * View binding for the battery test description layout: a ConstraintLayout root with two text
 * views and a button. inflate inflates without attaching, adds the view to the parent when asked,
 * and hands the root to bind. bind finds each child by ID and builds the binding only when all
 * three are present.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentBatteryTestDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView batteryTestDescription;

  @NonNull
  public final AppCompatTextView titleTest;

  @NonNull
  public final AppCompatButton understandButton;

  private FragmentBatteryTestDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView batteryTestDescription, @NonNull AppCompatTextView titleTest,
      @NonNull AppCompatButton understandButton) {
    this.rootView = rootView;
    this.batteryTestDescription = batteryTestDescription;
    this.titleTest = titleTest;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryTestDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryTestDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. The parent
    // is attached to by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_battery_test_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryTestDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails leaves its ID in id and breaks out, so the exception below names the
    // first missing view in this order: description, title, then button.
    missingId: {
      id = R.id.battery_test_description;
      AppCompatTextView batteryTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (batteryTestDescription == null) {
        break missingId;
      }

      id = R.id.title_test;
      AppCompatTextView titleTest = ViewBindings.findChildViewById(rootView, id);
      if (titleTest == null) {
        break missingId;
      }

      id = R.id.understand_button;
      AppCompatButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentBatteryTestDescriptionBinding((ConstraintLayout) rootView,
          batteryTestDescription, titleTest, understandButton);
    }
    // The resource name of the missing ID, not its int value, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

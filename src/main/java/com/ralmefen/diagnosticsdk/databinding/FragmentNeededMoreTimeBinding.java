/*
 * Connects the views of the fragment_needed_more_time layout to typed fields, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up four
 * child views by ID and builds the holder through the private constructor. Every field is final
 * and set once, so a holder always refers to the views found when bind ran.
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

public final class FragmentNeededMoreTimeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contactSupportButton;

  @NonNull
  public final AppCompatImageView sandglass;

  @NonNull
  public final AppCompatTextView waitEstimateProgress;

  @NonNull
  public final AppCompatTextView waitEstimateProgressDescription;

  private FragmentNeededMoreTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contactSupportButton, @NonNull AppCompatImageView sandglass,
      @NonNull AppCompatTextView waitEstimateProgress,
      @NonNull AppCompatTextView waitEstimateProgressDescription) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.sandglass = sandglass;
    this.waitEstimateProgress = waitEstimateProgress;
    this.waitEstimateProgressDescription = waitEstimateProgressDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeededMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeededMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself rather than parent, and bind needs that root
    // as its search base.
    View root = inflater.inflate(R.layout.fragment_needed_more_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeededMoreTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break out of this labeled block leaves
    // id naming the first view that was not found. Lookups run in a fixed order and stop at the
    // first null.
    missingId: {
      id = R.id.contact_support_button;
      AppCompatTextView contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.sandglass;
      AppCompatImageView sandglass = ViewBindings.findChildViewById(rootView, id);
      if (sandglass == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress;
      AppCompatTextView waitEstimateProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgress == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress_description;
      AppCompatTextView waitEstimateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgressDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNeededMoreTimeBinding((RelativeLayout) rootView, contactSupportButton,
          sandglass, waitEstimateProgress, waitEstimateProgressDescription);
    }
    // Reached only when a lookup fails. For example, if sandglass is absent, id still holds
    // R.id.sandglass, and the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

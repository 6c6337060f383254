/*
 * Binds the instruction layout, giving typed access to its instruction text and its understand
 * button. Callers go through inflate or bind; bind checks instruction_text before
 * understand_button and throws on the first one absent, so the private constructor only ever
 * receives views that were found.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class IntructionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView instructionText;

  @NonNull
  public final AppCompatButton understandButton;

  private IntructionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView instructionText, @NonNull AppCompatButton understandButton) {
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntructionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntructionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the inflater returns the layout root itself, and bind works
    // on the layout rather than on the parent.
    View root = inflater.inflate(R.layout.intruction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntructionLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingBinding: {
      id = R.id.instruction_text;
      AppCompatTextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingBinding;
      }

      id = R.id.understand_button;
      AppCompatButton understandButton = ViewBindings.findChildViewById(rootView, id);
      if (understandButton == null) {
        break missingBinding;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new IntructionLayoutBinding((RelativeLayout) rootView, instructionText,
          understandButton);
    }
    // The exception text carries the full resource name of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_sure_partial_execution layout's RelativeLayout root and its two child
 * controls: a text view and a button. Either inflate overload inflates the layout and passes the
 * root to bind. bind checks both IDs in order and throws naming the first one missing.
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

public final class FragmentSurePartialExecutionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatButton missTestButton;

  private FragmentSurePartialExecutionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatButton missTestButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.missTestButton = missTestButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurePartialExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurePartialExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, so bind always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_sure_partial_execution, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurePartialExecutionBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.miss_test_button;
      AppCompatButton missTestButton = ViewBindings.findChildViewById(rootView, id);
      if (missTestButton == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException.
      return new FragmentSurePartialExecutionBinding((RelativeLayout) rootView, cancelButton,
          missTestButton);
    }
    // For example, if miss_test_button is absent, id stays R.id.miss_test_button, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

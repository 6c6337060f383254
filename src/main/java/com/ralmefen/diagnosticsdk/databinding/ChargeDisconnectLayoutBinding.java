/*
 * Wraps the charge_disconnect_layout layout in a binding of five typed views. Control flows from
 * either inflate overload into bind, or straight into bind for a view tree built elsewhere. bind
 * finds each child by id, stopping at the first one absent, and then either constructs the binding
 * around the RelativeLayout root or throws NullPointerException carrying that id's resource name.
 * The fields never change after construction.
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

public final class ChargeDisconnectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowUp;

  @NonNull
  public final AppCompatImageView cable;

  @NonNull
  public final AppCompatTextView descriptionTest;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView phone;

  private ChargeDisconnectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowUp, @NonNull AppCompatImageView cable,
      @NonNull AppCompatTextView descriptionTest, @NonNull AppCompatTextView missingTest,
      @NonNull AppCompatImageView phone) {
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.cable = cable;
    this.descriptionTest = descriptionTest;
    this.missingTest = missingTest;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDisconnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Passing the parent still lets it size
    // layout params, and addView below attaches the view only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.charge_disconnect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDisconnectLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The labelled block gives a single exit for any missing view. Lookups go arrow_up, cable,
    // description_test, missing_test, phone, and the error reports whichever of these is first
    // absent in that order.
    missingId: {
      id = R.id.arrow_up;
      AppCompatImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.cable;
      AppCompatImageView cable = ViewBindings.findChildViewById(rootView, id);
      if (cable == null) {
        break missingId;
      }

      id = R.id.description_test;
      AppCompatTextView descriptionTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTest == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The RelativeLayout cast fixes the required root type of the layout; a different root
      // throws ClassCastException, not the NullPointerException used for missing views.
      return new ChargeDisconnectLayoutBinding((RelativeLayout) rootView, arrowUp, cable,
          descriptionTest, missingTest, phone);
    }
    // id still holds the value from the lookup that failed, so the resource name resolved here
    // matches the view that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

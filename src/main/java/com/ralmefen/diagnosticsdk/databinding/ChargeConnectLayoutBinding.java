/*
 * Gives typed access to five views of the charge_connect_layout layout. A caller inflates through
 * either inflate overload, or passes an existing root to bind. bind resolves arrow_up, cable,
 * description_test, missing_test and phone in that order and wraps them with the RelativeLayout
 * root. If any lookup fails, bind throws instead of returning a partly filled binding, so code
 * that holds an instance can use every field without null checks.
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

/**
 * A binding with the same five ids and field types exists for charge_disconnect_layout, but the
 * two classes share no code and inflate different layouts.
 */
public final class ChargeConnectLayoutBinding implements ViewBinding {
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

  private ChargeConnectLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ChargeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly; the root is added by hand only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.charge_connect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeConnectLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id naming that view. For example, if cable
    // is missing, arrowUp is found, id becomes R.id.cable, and the lookup of description_test is
    // never reached.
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

      // This line is reached only after all five lookups succeed. The root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new ChargeConnectLayoutBinding((RelativeLayout) rootView, arrowUp, cable,
          descriptionTest, missingTest, phone);
    }
    // Runs only after a break. getResourceName turns the int id into its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the no-internet screen, whose root is a ConstraintLayout, exposing its description text,
 * proceed button, image and title as typed fields. bind resolves four children and casts the root.
 * The private constructor then stores that root twice: privately for getRoot and publicly as the
 * rootView field, so both always refer to the same object. A failed lookup stops binding with a
 * NullPointerException carrying the id's resource name.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class NoInternetConnectionBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout constraintRoot;

  @NonNull
  public final AppCompatTextView descriptionWhenEndTwoMin;

  @NonNull
  public final AppCompatButton estimateProceedButton;

  @NonNull
  public final AppCompatImageView imageNotRedeem;

  /**
   * This is not a separate child looked up by id but the bound root itself, stored again under
   * this name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  private NoInternetConnectionBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull AppCompatTextView descriptionWhenEndTwoMin,
      @NonNull AppCompatButton estimateProceedButton, @NonNull AppCompatImageView imageNotRedeem,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleVisualSuccess) {
    this.constraintRoot = constraintRoot;
    this.descriptionWhenEndTwoMin = descriptionWhenEndTwoMin;
    this.estimateProceedButton = estimateProceedButton;
    this.imageNotRedeem = imageNotRedeem;
    this.rootView = rootView;
    this.titleVisualSuccess = titleVisualSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintRoot;
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_internet_connection, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingBinding: {
      id = R.id.description_when_end_two_min;
      AppCompatTextView descriptionWhenEndTwoMin = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWhenEndTwoMin == null) {
        break missingBinding;
      }

      id = R.id.estimate_proceed_button;
      AppCompatButton estimateProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (estimateProceedButton == null) {
        break missingBinding;
      }

      id = R.id.image_not_redeem;
      AppCompatImageView imageNotRedeem = ViewBindings.findChildViewById(rootView, id);
      if (imageNotRedeem == null) {
        break missingBinding;
      }

      // This cast runs after three successful lookups and before the title lookup. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here, even when
      // title_visual_success would also be missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title_visual_success;
      AppCompatTextView titleVisualSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleVisualSuccess == null) {
        break missingBinding;
      }

      // The same root is cast again for the first argument; both casts yield one object, so
      // getRoot() and rootView are identical.
      return new NoInternetConnectionBinding((ConstraintLayout) rootView, descriptionWhenEndTwoMin,
          estimateProceedButton, imageNotRedeem, rootView_, titleVisualSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

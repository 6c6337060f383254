/*
 * Binds the fragment_functional_diagnostic_failed layout: a ConstraintLayout root holding a
 * button, an image and two text views. inflate builds the tree and defers to bind, which resolves
 * each child by id and throws, naming the first that is missing. body is not looked up; it is the
 * root view itself, so body and getRoot() return the same object.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentFunctionalDiagnosticFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton another;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView mainText;

  /**
   * Private; only bind creates instances, after its four lookups succeed.
   */
  private FragmentFunctionalDiagnosticFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton another, @NonNull ConstraintLayout body,
      @NonNull ImageView imageView, @NonNull TextView later, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.another = another;
    this.body = body;
    this.imageView = imageView;
    this.later = later;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionalDiagnosticFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionalDiagnosticFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_functional_diagnostic_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionalDiagnosticFailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first failed lookup in this order decides which id the exception reports.
    missingId: {
      id = R.id.another;
      AppCompatButton another = ViewBindings.findChildViewById(rootView, id);
      if (another == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it can never trigger the missing-id error. A root
      // that is not a ConstraintLayout fails here with ClassCastException, before the remaining
      // lookups run.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      return new FragmentFunctionalDiagnosticFailedBinding((ConstraintLayout) rootView, another,
          body, imageView, later, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_multitouch layout to three child views, one being the custom
 * MultiTouchCirclesView. inflate passes the inflated root to bind. bind resolves each child by id
 * and throws with the first missing id's resource name, or else returns the binding.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.hardware.multi_touch.utils.MultiTouchCirclesView;

public final class FragmentMultitouchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final MultiTouchCirclesView multiTouchCirclesView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so values arrive only from bind after each was checked for null.
   */
  private FragmentMultitouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSkip,
      @NonNull MultiTouchCirclesView multiTouchCirclesView,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.multiTouchCirclesView = multiTouchCirclesView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultitouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching waits for the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multitouch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultitouchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves id at that view's id and jumps past the return to the throw.
    missingId: {
      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.multiTouchCirclesView;
      // The result is cast to MultiTouchCirclesView, so the layout must declare that class, or a
      // subclass, under this id.
      MultiTouchCirclesView multiTouchCirclesView = ViewBindings.findChildViewById(rootView, id);
      if (multiTouchCirclesView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a ConstraintLayout root.
      return new FragmentMultitouchBinding((ConstraintLayout) rootView, btnSkip,
          multiTouchCirclesView, tvDescription);
    }
    // For example, a missing btnSkip yields a message ending in :id/btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

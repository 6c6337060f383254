/*
 * Binds the fragment_touchscreen layout to its RelativeLayout root and one TouchCheckView child.
 * The inflate overloads inflate the layout and pass the root to bind. bind takes the root by
 * casting rather than by lookup, then finds the TouchCheckView by ID, throwing when it is absent.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.TouchCheckView;

public final class FragmentTouchscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. It is public, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The project's TouchCheckView; the only child that bind has to find by ID.
   */
  @NonNull
  public final TouchCheckView touchView;

  private FragmentTouchscreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TouchCheckView touchView) {
    this.rootView = rootView;
    this.root = root;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTouchscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouchscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which bind casts into the
    // root field.
    View root = inflater.inflate(R.layout.fragment_touchscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTouchscreenBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when touchView is present.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.touchView;
      TouchCheckView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      return new FragmentTouchscreenBinding((RelativeLayout) rootView, root, touchView);
    }
    // Reached only when the touchView lookup returns null; the message carries R.id.touchView's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

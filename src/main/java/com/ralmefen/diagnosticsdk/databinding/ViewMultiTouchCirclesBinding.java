/*
 * Binds four plain View children, two start circles and two end circles, from the
 * view_multi_touch_circles layout. Inflation always adds the layout's content into a parent
 * supplied by the caller. bind is then applied to that parent, so the parent itself becomes the
 * binding's root.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class ViewMultiTouchCirclesBinding implements ViewBinding {
  /**
   * Typed as a generic View because the root is whatever view was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View endCircle1;

  @NonNull
  public final View endCircle2;

  @NonNull
  public final View startCircle1;

  @NonNull
  public final View startCircle2;

  private ViewMultiTouchCirclesBinding(@NonNull View rootView, @NonNull View endCircle1,
      @NonNull View endCircle2, @NonNull View startCircle1, @NonNull View startCircle2) {
    this.rootView = rootView;
    this.endCircle1 = endCircle1;
    this.endCircle2 = endCircle2;
    this.startCircle1 = startCircle1;
    this.startCircle2 = startCircle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiTouchCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails here with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the content to parent. That is why
    // parent, not the value returned by inflate, is passed to bind.
    inflater.inflate(R.layout.view_multi_touch_circles, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultiTouchCirclesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endCircle1;
      View endCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (endCircle1 == null) {
        break missingId;
      }

      id = R.id.endCircle2;
      View endCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (endCircle2 == null) {
        break missingId;
      }

      id = R.id.startCircle1;
      View startCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (startCircle1 == null) {
        break missingId;
      }

      id = R.id.startCircle2;
      View startCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (startCircle2 == null) {
        break missingId;
      }

      return new ViewMultiTouchCirclesBinding(rootView, endCircle1, endCircle2, startCircle1,
          startCircle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

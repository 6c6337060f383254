/*
 * Declares the views of item_filter, the close ImageView, the name TextView and the root
 * LinearLayout, as an abstract data-binding base. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_filter, which returns the concrete binding. Calls without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for item_filter; the Impl subclass supplies the view lookups.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Views arrive already found and are stored once. ItemFilterBindingImpl passes them in close,
   * name, root order, not in their slot order.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, TextView name, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.name = name;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a detached tree with no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast to ItemFilterBinding.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}

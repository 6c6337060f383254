/*
 * Abstract data-binding holder for the item_sort layout, exposing an image, two text views and the
 * ConstraintLayout root. Overloads that take no component fill in DataBindingUtil's default
 * component. The inflate overloads then go to ViewDataBinding.inflateInternal, and bind goes
 * through ViewDataBinding.bind, with the result cast to this type.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public abstract class ItemSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameEnd;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView name, TextView nameEnd, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.name = name;
    this.nameEnd = nameEnd;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.item_sort and creates the binding object for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is free-standing with no container layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sort, null, false, component);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library's binding for R.layout.item_sort is an
    // ItemSortBinding, so the view must come from that layout.
    return (ItemSortBinding)bind(component, view, R.layout.item_sort);
  }
}

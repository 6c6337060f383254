/*
 * Declares the single typed view of item_phone_loading, its progressBar, as an abstract
 * data-binding base. The root is not kept as a field here. ItemPhoneLoadingBindingImpl holds it
 * privately instead. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_phone_loading. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for item_phone_loading; the Impl subclass supplies the view lookups.
 */
public abstract class ItemPhoneLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar arrives already found and is fixed for the binding's life.
   * ItemPhoneLoadingBindingImpl passes 0 observed fields.
   */
  protected ItemPhoneLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemPhoneLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root, so root must be non-null then.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached tree without container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_loading, null, false, component);
  }

  @NonNull
  public static ItemPhoneLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the base type, so the result is cast to this class.
    return (ItemPhoneLoadingBinding)bind(component, view, R.layout.item_phone_loading);
  }
}

/*
 * Declares the typed views of item_color, colorItem and the root ConstraintLayout, as an abstract
 * data-binding base. The static inflate and bind overloads all lead to ViewDataBinding, which
 * builds the concrete binding for R.layout.item_color. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.CircleColorView;

/**
 * Data-binding base for item_color; the Impl subclass supplies the view lookups.
 */
public abstract class ItemColorBinding extends ViewDataBinding {
  @NonNull
  public final CircleColorView colorItem;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Subclasses pass views that are already found, so both fields stay fixed for the binding's
   * life. ItemColorBindingImpl passes 0 for _localFieldCount.
   */
  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleColorView colorItem, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorItem = colorItem;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null only when
    // nothing is to be attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_color, null, false, component);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a ViewDataBinding for the layout id, so the result is cast to this
    // type.
    return (ItemColorBinding)bind(component, view, R.layout.item_color);
  }
}

/*
 * Typed entry points for the block_board layout: inflate builds the tree with
 * ViewDataBinding.inflateInternal, optionally attaching it to a parent, and bind wraps a view that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so both routes
 * end in the same call. No view fields are declared, so the root from getRoot() is the only
 * handle.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for block_board; the Impl subclass supplies the view lookups.
 */
public abstract class BlockBoardBinding extends ViewDataBinding {
  /**
   * Passes the observable-field count through unchanged; the subclass gives 0.
   */
  protected BlockBoardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlockBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_board, root, attachToRoot, component);
  }

  @NonNull
  public static BlockBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the layout's root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_board, null, false, component);
  }

  @NonNull
  public static BlockBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockBoardBinding)bind(component, view, R.layout.block_board);
  }
}

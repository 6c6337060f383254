/*
 * Typed entry points for the block_rating layout, with three TextView fields handed in by the
 * subclass constructor and fixed from then on. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal and the bind overloads wrap an existing view; the ones without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms. No
 * text is written to the views here; callers read the fields and fill them.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for block_rating; the Impl subclass supplies the view lookups.
 */
public abstract class BlockRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonDescription;

  @NonNull
  public final TextView techNumber;

  @NonNull
  public final TextView visualNumber;

  /**
   * All three parameters share the type TextView, so the order buttonDescription, techNumber,
   * visualNumber is not checked by the compiler; a swap in the subclass would compile and wire the
   * wrong views.
   */
  protected BlockRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonDescription, TextView techNumber, TextView visualNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDescription = buttonDescription;
    this.techNumber = techNumber;
    this.visualNumber = visualNumber;
  }

  @NonNull
  public static BlockRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_rating, root, attachToRoot, component);
  }

  @NonNull
  public static BlockRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_rating, null, false, component);
  }

  @NonNull
  public static BlockRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockRatingBinding)bind(component, view, R.layout.block_rating);
  }
}

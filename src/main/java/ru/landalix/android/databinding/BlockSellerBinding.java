/*
 * Typed entry points for the block_seller layout, holding one TextView named seller and one String
 * variable, who. The variable lives in mWho; getWho reads it directly, while writing goes through
 * the abstract setWho that the subclass implements. The inflate and bind overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated forms,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.block_seller.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.String;

import ru.landalix.android.R;

/**
 * Data-binding base for block_seller; the Impl subclass supplies the view lookups.
 */
public abstract class BlockSellerBinding extends ViewDataBinding {
  @NonNull
  public final TextView seller;

  @Bindable
  protected String mWho;

  protected BlockSellerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView seller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seller = seller;
  }

  /**
   * Called by setVariable in the subclass for variable id 21 as well as directly by callers.
   */
  public abstract void setWho(@Nullable String who);

  /**
   * Returns whatever was last stored, possibly null.
   */
  @Nullable
  public String getWho() {
    return mWho;
  }

  @NonNull
  public static BlockSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_seller, root, attachToRoot, component);
  }

  @NonNull
  public static BlockSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_seller, null, false, component);
  }

  @NonNull
  public static BlockSellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockSellerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockSellerBinding)bind(component, view, R.layout.block_seller);
  }
}

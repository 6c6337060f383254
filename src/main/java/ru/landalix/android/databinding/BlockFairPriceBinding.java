/*
 * Holds typed references to the nine views of the block_fair_price layout and one nullable String
 * variable, and provides static factories that inflate or bind the layout. The variable is written
 * through the abstract setWho, which the concrete subclass implements, and read back through
 * getWho. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited
 * bind with the block_fair_price layout id. Overloads without a component use DataBindingUtil's
 * default.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.DiagonalTextView;
import ru.landalix.android.presentation.custom_view.FairPriceView;

public abstract class BlockFairPriceBinding extends ViewDataBinding {
  @NonNull
  public final FairPriceView fairPrice;

  @NonNull
  public final ConstraintLayout fairPriceRoot;

  @NonNull
  public final TextView fairPriceText;

  @NonNull
  public final TextView fairPriceText1;

  @NonNull
  public final TextView fairPriceText2;

  @NonNull
  public final ImageView info;

  @NonNull
  public final DiagonalTextView market;

  @NonNull
  public final DiagonalTextView noticeBoard;

  @NonNull
  public final TextView profitablePrice;

  /**
   * Backing field for the layout variable. It may be null, and getWho returns it unchanged.
   */
  @Bindable
  protected String mWho;

  protected BlockFairPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FairPriceView fairPrice, ConstraintLayout fairPriceRoot, TextView fairPriceText,
      TextView fairPriceText1, TextView fairPriceText2, ImageView info, DiagonalTextView market,
      DiagonalTextView noticeBoard, TextView profitablePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fairPrice = fairPrice;
    this.fairPriceRoot = fairPriceRoot;
    this.fairPriceText = fairPriceText;
    this.fairPriceText1 = fairPriceText1;
    this.fairPriceText2 = fairPriceText2;
    this.info = info;
    this.market = market;
    this.noticeBoard = noticeBoard;
    this.profitablePrice = profitablePrice;
  }

  /**
   * Abstract, so the subclass decides how a new value is stored and when the views are rebound.
   */
  public abstract void setWho(@Nullable String who);

  @Nullable
  public String getWho() {
    return this.mWho;
  }

  @NonNull
  public static BlockFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller adds the returned root; root only supplies layout params.
    return ViewDataBinding.<BlockFairPriceBinding>inflateInternal(inflater, R.layout.block_fair_price, root, attachToRoot, component);
  }

  @NonNull
  public static BlockFairPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout params.
    return ViewDataBinding.<BlockFairPriceBinding>inflateInternal(inflater, R.layout.block_fair_price, null, false, component);
  }

  @NonNull
  public static BlockFairPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockFairPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from block_fair_price. The cast relies on the layout id
    // selecting this class's implementation.
    return (BlockFairPriceBinding)bind(component, view, R.layout.block_fair_price);
  }
}

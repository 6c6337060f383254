/*
 * Holds typed references to the five views of the block_bottom_bar layout and two boolean layout
 * variables, and provides static factories that inflate or bind that layout. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or the inherited bind with the same layout
 * id. The data binding library then picks the concrete subclass, which passes the views into the
 * protected constructor. The two flags change only through the abstract setters, which the
 * subclass implements to mark them dirty and schedule a rebind; the getters just return the stored
 * fields.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.LoadingButton;
import ru.landalix.android.presentation.custom_view.StrikethroughTextView;

public abstract class BlockBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final LoadingButton buttonBasket;

  @NonNull
  public final TextView discount;

  @NonNull
  public final StrikethroughTextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * Read by the getters and by the subclass's binding pass. Writing the field directly skips the
   * dirty bit and the rebind request that the setters add, so the button would not be updated.
   */
  @Bindable
  protected boolean mIsLoaded;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The parameters run in field order, not in the subclass's slot order; the subclass does the
   * matching through its casts.
   */
  protected BlockBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout body, LoadingButton buttonBasket, TextView discount,
      StrikethroughTextView oldPrice, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.buttonBasket = buttonBasket;
    this.discount = discount;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  public abstract void setIsLoaded(boolean isLoaded);

  public boolean getIsLoaded() {
    return this.mIsLoaded;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return this.mIsLoading;
  }

  @NonNull
  public static BlockBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot false the caller still owns
    // adding the returned root, and root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockBottomBarBinding>inflateInternal(inflater, R.layout.block_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BlockBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view with no parent layout
    // params.
    return ViewDataBinding.<BlockBottomBarBinding>inflateInternal(inflater, R.layout.block_bottom_bar, null, false, component);
  }

  @NonNull
  public static BlockBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast relies on the
    // layout id selecting this class's implementation.
    return (BlockBottomBarBinding)bind(component, view, R.layout.block_bottom_bar);
  }
}

/*
 * Declares typed view references for the fair-price layout: a background view, a ConstraintLayout,
 * a SeekBar and two TextViews, on top of the data-binding runtime. The static factories either
 * inflate R.layout.custom_fair_price or bind a view already inflated from it. In both cases the
 * work goes to ViewDataBinding, which creates the concrete subclass. The non-deprecated overloads
 * only add DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public abstract class CustomFairPriceBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textTo;

  /**
   * Subclasses pass in the views already found in the inflated layout. _localFieldCount is the
   * number of observed fields the runtime tracks for this binding.
   */
  protected CustomFairPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ConstraintLayout root, SeekBar seekBar, TextView textFrom,
      TextView textTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.root = root;
    this.seekBar = seekBar;
    this.textFrom = textFrom;
    this.textTo = textTo;
  }

  @NonNull
  public static CustomFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same path as the deprecated overload, with DataBindingUtil's default component
    // filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CustomFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when asked, and returns
    // the binding for that layout id cast to this type.
    return ViewDataBinding.<CustomFairPriceBinding>inflateInternal(inflater, R.layout.custom_fair_price, parent, attachToParent, component);
  }

  @NonNull
  public static CustomFairPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CustomFairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached.
    return ViewDataBinding.<CustomFairPriceBinding>inflateInternal(inflater, R.layout.custom_fair_price, null, false, component);
  }

  @NonNull
  public static CustomFairPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static CustomFairPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps a view already inflated from this layout id to its
    // binding. The cast holds because the layout id is fixed to this class's layout.
    return (CustomFairPriceBinding)bind(component, view, R.layout.custom_fair_price);
  }
}

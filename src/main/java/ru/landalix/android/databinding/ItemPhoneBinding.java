/*
 * Declares the thirteen typed views of item_phone as an abstract data-binding base. They include
 * an image ViewPager2 with its TabLayout, the name and price texts, oldPrice and discount, a state
 * field with tech and visual values, and a basket frame with a LoadingButton. The root
 * ConstraintLayout is exposed as itemView. All inflate and bind overloads end in ViewDataBinding
 * with R.layout.item_phone, which yields ItemPhoneBindingImpl. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.DiagonalTextView;
import ru.landalix.android.presentation.custom_view.LoadingButton;
import ru.landalix.android.presentation.custom_view.StrikethroughTextView;

/**
 * Data-binding base for item_phone; the Impl subclass supplies the view lookups.
 */
public abstract class ItemPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout basket;

  @NonNull
  public final LoadingButton basketImage;

  @NonNull
  public final DiagonalTextView boardName;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ViewPager2 image;

  /**
   * ItemPhoneBindingImpl fills this from slot 0 of its bindings array, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  @NonNull
  public final StrikethroughTextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * ItemPhoneBindingImpl fills stateField from slot 8. It is a ConstraintLayout like itemView, but
   * it is a child view, not the root.
   */
  @NonNull
  public final ConstraintLayout stateField;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView techValue;

  @NonNull
  public final TextView visualValue;

  /**
   * The parameters run in field-name order, which differs from the slot order in
   * ItemPhoneBindingImpl. Callers must pass each view in this order, or it lands in the wrong
   * field; a type mismatch may still compile once the argument is cast.
   */
  protected ItemPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout basket, LoadingButton basketImage, DiagonalTextView boardName, TextView discount, ViewPager2 image, ConstraintLayout itemView, TextView name, StrikethroughTextView oldPrice, TextView price, ConstraintLayout stateField, TabLayout tabLayout, TextView techValue, TextView visualValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basket = basket;
    this.basketImage = basketImage;
    this.boardName = boardName;
    this.discount = discount;
    this.image = image;
    this.itemView = itemView;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.stateField = stateField;
    this.tabLayout = tabLayout;
    this.techValue = techValue;
    this.visualValue = visualValue;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, so root must be non-null in that case.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and gets no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone, null, false, component);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns the base type, so the result is cast to ItemPhoneBinding.
    return (ItemPhoneBinding)bind(component, view, R.layout.item_phone);
  }
}

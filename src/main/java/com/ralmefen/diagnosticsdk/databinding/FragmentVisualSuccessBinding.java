/*
 * Declares the typed view-holder for the fragment_visual_success layout. Each public final field
 * references one view of that layout and is filled once through the protected constructor. One
 * bindable flag, mIsSelfBuyout, drives the expression-bound parts of the layout. Callers get an
 * instance through the static inflate or bind factories, which hand the layout resource to the
 * data binding library. A concrete subclass such as FragmentVisualSuccessBindingImpl implements
 * setIsSelfBuyout and applies the flag to views, while getIsSelfBuyout reads it back.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.DiagonalLayout;

/**
 * Abstract so that all view references and factories live here while the rebinding logic for the
 * self-buyout flag is left to a subclass; the fields are public and final, so callers reach views
 * directly but cannot reassign them after construction.
 */
public abstract class FragmentVisualSuccessBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalLayout background;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView bottomTextSell;

  @NonNull
  public final AppCompatTextView buyOrderDescription;

  @NonNull
  public final AppCompatTextView buyOrderTittle;

  @NonNull
  public final AppCompatTextView civiBalTech;

  @NonNull
  public final AppCompatTextView civiBalVisual;

  @NonNull
  public final ConstraintLayout containerCiviBals;

  @NonNull
  public final RelativeLayout downloadOrder;

  @NonNull
  public final Group offerParamsGroup;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatTextView ratingCivi;

  @NonNull
  public final AppCompatTextView secondTitleVisualSuccess;

  @NonNull
  public final AppCompatTextView selfBuyoutDescription;

  @NonNull
  public final AppCompatTextView selfBuyoutGratitude;

  @NonNull
  public final ConstraintLayout sellNow;

  @NonNull
  public final AppCompatTextView smartaAmountTitle;

  @NonNull
  public final AppCompatTextView successPrice;

  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final AppCompatTextView textSellNow;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  @Bindable
  protected boolean mIsSelfBuyout;

  /**
   * Receives views already located by the subclass in this fixed parameter order; many
   * neighbouring parameters share a type, so passing them in a different order would still compile
   * but point fields at the wrong views.
   */
  protected FragmentVisualSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiagonalLayout background, ConstraintLayout body, Space bottomSpace,
      AppCompatTextView bottomTextSell, AppCompatTextView buyOrderDescription,
      AppCompatTextView buyOrderTittle, AppCompatTextView civiBalTech,
      AppCompatTextView civiBalVisual, ConstraintLayout containerCiviBals,
      RelativeLayout downloadOrder, Group offerParamsGroup, AppCompatTextView phoneDescription,
      AppCompatTextView ratingCivi, AppCompatTextView secondTitleVisualSuccess,
      AppCompatTextView selfBuyoutDescription, AppCompatTextView selfBuyoutGratitude,
      ConstraintLayout sellNow, AppCompatTextView smartaAmountTitle,
      AppCompatTextView successPrice, DiagonalLayout techContainer, AppCompatTextView techText,
      AppCompatTextView textSellNow, AppCompatTextView titleVisualSuccess,
      DiagonalLayout visualContainer, AppCompatTextView visualText) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.bottomSpace = bottomSpace;
    this.bottomTextSell = bottomTextSell;
    this.buyOrderDescription = buyOrderDescription;
    this.buyOrderTittle = buyOrderTittle;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.containerCiviBals = containerCiviBals;
    this.downloadOrder = downloadOrder;
    this.offerParamsGroup = offerParamsGroup;
    this.phoneDescription = phoneDescription;
    this.ratingCivi = ratingCivi;
    this.secondTitleVisualSuccess = secondTitleVisualSuccess;
    this.selfBuyoutDescription = selfBuyoutDescription;
    this.selfBuyoutGratitude = selfBuyoutGratitude;
    this.sellNow = sellNow;
    this.smartaAmountTitle = smartaAmountTitle;
    this.successPrice = successPrice;
    this.techContainer = techContainer;
    this.techText = techText;
    this.textSellNow = textSellNow;
    this.titleVisualSuccess = titleVisualSuccess;
    this.visualContainer = visualContainer;
    this.visualText = visualText;
  }

  /**
   * Implementations store the value and request a rebind, so visibility changes appear on the next
   * binding pass rather than inside this call.
   */
  public abstract void setIsSelfBuyout(boolean isSelfBuyout);

  /**
   * Returns the last value given to setIsSelfBuyout, or false if it was never called; nothing is
   * read back from the views.
   */
  public boolean getIsSelfBuyout() {
    return mIsSelfBuyout;
  }

  /**
   * Uses the library's default binding component; attachToRoot decides whether the inflated view
   * is added as a child of root.
   */
  @NonNull
  public static FragmentVisualSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisualSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_visual_success through the library and returns
    // the binding typed to this class.
    return ViewDataBinding.<FragmentVisualSuccessBinding>inflateInternal(inflater, R.layout.fragment_visual_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * into a hierarchy itself.
   */
  @NonNull
  public static FragmentVisualSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisualSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is detached when
    // returned.
    return ViewDataBinding.<FragmentVisualSuccessBinding>inflateInternal(inflater, R.layout.fragment_visual_success, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_visual_success, using the default component.
   */
  public static FragmentVisualSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisualSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentVisualSuccessBinding)bind(component, view, R.layout.fragment_visual_success);
  }
}

/*
 * Holds typed references to the views of the result_partner_not_redeem layout, plus one bindable
 * boolean, isSelfBuyout, and offers static factories that inflate that layout or attach to a view
 * tree already built from it. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with the layout id, and uses
 * DataBindingUtil's default component when the caller passes none. The concrete subclass
 * implements setIsSelfBuyout and the binding pass that reacts to the flag. This class only stores
 * the flag in mIsSelfBuyout and returns it from getIsSelfBuyout. The constructor receives every
 * view already located and keeps each in a final field, so the references never change for the
 * life of the binding.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.DiagonalLayout;

public abstract class ResultPartnerNotRedeemBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalLayout background;

  @NonNull
  public final ConstraintLayout body;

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
  public final AppCompatTextView descriptionVisualError;

  @NonNull
  public final RelativeLayout downloadOrder;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatTextView ratingCivi;

  @NonNull
  public final AppCompatTextView secondTitleVisualSuccess;

  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final RelativeLayout testFailContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  @Bindable
  protected boolean mIsSelfBuyout;

  /**
   * Parameters follow the fields in alphabetical order, and most are AppCompatTextView, so a
   * subclass that passes its views in a different order still compiles but wires the wrong view to
   * a field. _localFieldCount tells the base class how many observable local fields it must track;
   * the shown subclass passes 0.
   */
  protected ResultPartnerNotRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiagonalLayout background, ConstraintLayout body,
      AppCompatTextView buyOrderDescription, AppCompatTextView buyOrderTittle,
      AppCompatTextView civiBalTech, AppCompatTextView civiBalVisual,
      ConstraintLayout containerCiviBals, AppCompatTextView descriptionVisualError,
      RelativeLayout downloadOrder, AppCompatTextView phoneDescription, AppCompatTextView ratingCivi,
      AppCompatTextView secondTitleVisualSuccess, DiagonalLayout techContainer,
      AppCompatTextView techText, RelativeLayout testFailContainer, LinearLayout titleContainer,
      AppCompatTextView titleVisualSuccess, DiagonalLayout visualContainer,
      AppCompatTextView visualText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.buyOrderDescription = buyOrderDescription;
    this.buyOrderTittle = buyOrderTittle;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.containerCiviBals = containerCiviBals;
    this.descriptionVisualError = descriptionVisualError;
    this.downloadOrder = downloadOrder;
    this.phoneDescription = phoneDescription;
    this.ratingCivi = ratingCivi;
    this.secondTitleVisualSuccess = secondTitleVisualSuccess;
    this.techContainer = techContainer;
    this.techText = techText;
    this.testFailContainer = testFailContainer;
    this.titleContainer = titleContainer;
    this.titleVisualSuccess = titleVisualSuccess;
    this.visualContainer = visualContainer;
    this.visualText = visualText;
  }

  /**
   * The implementation records the value, marks it dirty and requests a rebind. The visibility
   * change therefore happens on the next binding pass, not inside this call.
   */
  public abstract void setIsSelfBuyout(boolean isSelfBuyout);

  /**
   * Returns the stored value even if the binding pass that applies it has not run yet.
   */
  public boolean getIsSelfBuyout() {
    return mIsSelfBuyout;
  }

  @NonNull
  public static ResultPartnerNotRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root is only used
    // for layout parameters and the caller adds getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultPartnerNotRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.result_partner_not_redeem under the given component and
    // returns the binding created for that layout.
    return ViewDataBinding.<ResultPartnerNotRedeemBinding>inflateInternal(inflater, R.layout.result_partner_not_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static ResultPartnerNotRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the result is detached and the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultPartnerNotRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters are
    // applied.
    return ViewDataBinding.<ResultPartnerNotRedeemBinding>inflateInternal(inflater, R.layout.result_partner_not_redeem, null, false, component);
  }

  public static ResultPartnerNotRedeemBinding bind(@NonNull View view) {
    // Use this for a view tree that was already inflated from result_partner_not_redeem.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultPartnerNotRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding chosen by layout id, so the result is
    // cast to this type.
    return (ResultPartnerNotRedeemBinding)bind(component, view, R.layout.result_partner_not_redeem);
  }
}

/*
 * Declares the data-binding holder for fragment_full_result_end_grade: public final references to
 * twenty views plus two bindable booleans, mIsPriceVisible and mIsSelfBuyout. The class is
 * abstract; the setters are left to a subclass, while the getters here just return the stored
 * flags. The static inflate and bind overloads do no view lookup themselves. They hand the layout
 * id to ViewDataBinding's inflateInternal or bind, which create the concrete binding and fill
 * these fields through the constructor. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.DiagonalLayout;

public abstract class FragmentFullResultEndGradeBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalLayout background;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatTextView civiBalTech;

  @NonNull
  public final AppCompatTextView civiBalVisual;

  @NonNull
  public final AppCompatTextView civiGradePhone;

  @NonNull
  public final AppCompatTextView landalixDefinedModel;

  @NonNull
  public final ConstraintLayout containerCiviBals;

  @NonNull
  public final ConstraintLayout containerPriceAndDescription;

  @NonNull
  public final AppCompatTextView dowloadOrder;

  @NonNull
  public final AppCompatTextView getEndPrice;

  @NonNull
  public final AppCompatButton goToVisualButton;

  @NonNull
  public final AppCompatTextView maxGrade;

  @NonNull
  public final AppCompatTextView preliminaryPrice;

  @NonNull
  public final AppCompatTextView priceVariant;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final AppCompatTextView titleAssessment;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  /**
   * Written by the subclass setters before a rebind is requested. The getter reads the field
   * directly, so it reflects the last set value even before executeBindings has run.
   */
  @Bindable
  protected boolean mIsPriceVisible;

  @Bindable
  protected boolean mIsSelfBuyout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The view
   * arguments arrive already cast from the binding array, so no null or type check happens here.
   */
  protected FragmentFullResultEndGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiagonalLayout background, ConstraintLayout body,
      AppCompatTextView civiBalTech, AppCompatTextView civiBalVisual,
      AppCompatTextView civiGradePhone, AppCompatTextView landalixDefinedModel,
      ConstraintLayout containerCiviBals, ConstraintLayout containerPriceAndDescription,
      AppCompatTextView dowloadOrder, AppCompatTextView getEndPrice, AppCompatButton goToVisualButton,
      AppCompatTextView maxGrade, AppCompatTextView preliminaryPrice,
      AppCompatTextView priceVariant, ConstraintLayout root, DiagonalLayout techContainer,
      AppCompatTextView techText, AppCompatTextView titleAssessment,
      DiagonalLayout visualContainer, AppCompatTextView visualText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.civiGradePhone = civiGradePhone;
    this.landalixDefinedModel = landalixDefinedModel;
    this.containerCiviBals = containerCiviBals;
    this.containerPriceAndDescription = containerPriceAndDescription;
    this.dowloadOrder = dowloadOrder;
    this.getEndPrice = getEndPrice;
    this.goToVisualButton = goToVisualButton;
    this.maxGrade = maxGrade;
    this.preliminaryPrice = preliminaryPrice;
    this.priceVariant = priceVariant;
    this.root = root;
    this.techContainer = techContainer;
    this.techText = techText;
    this.titleAssessment = titleAssessment;
    this.visualContainer = visualContainer;
    this.visualText = visualText;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and schedules a rebind. Callers
   * can set it through this abstract type alone.
   */
  public abstract void setIsPriceVisible(boolean isPriceVisible);

  public boolean getIsPriceVisible() {
    return mIsPriceVisible;
  }

  public abstract void setIsSelfBuyout(boolean isSelfBuyout);

  public boolean getIsSelfBuyout() {
    return mIsSelfBuyout;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's default component; attaching is
   * left to inflateInternal.
   */
  @NonNull
  public static FragmentFullResultEndGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullResultEndGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the layout id is what selects the layout to
    // inflate and bind.
    return ViewDataBinding.<FragmentFullResultEndGradeBinding>inflateInternal(inflater, R.layout.fragment_full_result_end_grade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullResultEndGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullResultEndGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent: the root is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<FragmentFullResultEndGradeBinding>inflateInternal(inflater, R.layout.fragment_full_result_end_grade, null, false, component);
  }

  @NonNull
  public static FragmentFullResultEndGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullResultEndGradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind works from the layout id and returns the general ViewDataBinding type,
    // so the result is cast to this class.
    return (FragmentFullResultEndGradeBinding)bind(component, view, R.layout.fragment_full_result_end_grade);
  }
}

/*
 * Declares the typed view-holder for the fragment_wait_one_minute_visaul_assessment layout. Its
 * public final fields reference the layout's views, including a progress bar and a timer text. The
 * bindable mIsSelfBuyout flag drives the expression-bound parts of the layout. Static inflate and
 * bind factories pass the layout resource to the data binding library and return the binding. A
 * concrete subclass such as FragmentWaitOneMinuteVisaulAssessmentBindingImpl implements the
 * abstract setter that applies the flag.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Abstract because only the subclass decides how the flag maps onto views; this class holds the
 * view references and the factories.
 */
public abstract class FragmentWaitOneMinuteVisaulAssessmentBinding extends ViewDataBinding {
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
  public final RelativeLayout downloadOrder;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView ratingCivi;

  @NonNull
  public final AppCompatTextView secondTitleVisualSuccess;

  @NonNull
  public final LinearLayout successTextContainer;

  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final AppCompatTextView timerForGetPrice;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  @Bindable
  protected boolean mIsSelfBuyout;

  /**
   * Parameters arrive from the subclass in a fixed order; several share the AppCompatTextView
   * type, so a different order would still compile while binding fields to the wrong views.
   */
  protected FragmentWaitOneMinuteVisaulAssessmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiagonalLayout background, ConstraintLayout body,
      AppCompatTextView buyOrderDescription, AppCompatTextView buyOrderTittle,
      AppCompatTextView civiBalTech, AppCompatTextView civiBalVisual,
      ConstraintLayout containerCiviBals, RelativeLayout downloadOrder,
      AppCompatTextView phoneDescription, ProgressBar progressBar, AppCompatTextView ratingCivi,
      AppCompatTextView secondTitleVisualSuccess, LinearLayout successTextContainer,
      DiagonalLayout techContainer, AppCompatTextView techText, AppCompatTextView timerForGetPrice,
      AppCompatTextView titleVisualSuccess, DiagonalLayout visualContainer,
      AppCompatTextView visualText) {
    // The base class receives the component, root and observed-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.buyOrderDescription = buyOrderDescription;
    this.buyOrderTittle = buyOrderTittle;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.containerCiviBals = containerCiviBals;
    this.downloadOrder = downloadOrder;
    this.phoneDescription = phoneDescription;
    this.progressBar = progressBar;
    this.ratingCivi = ratingCivi;
    this.secondTitleVisualSuccess = secondTitleVisualSuccess;
    this.successTextContainer = successTextContainer;
    this.techContainer = techContainer;
    this.techText = techText;
    this.timerForGetPrice = timerForGetPrice;
    this.titleVisualSuccess = titleVisualSuccess;
    this.visualContainer = visualContainer;
    this.visualText = visualText;
  }

  /**
   * The implementation records the change and asks for a rebind, so views update on the next
   * binding pass.
   */
  public abstract void setIsSelfBuyout(boolean isSelfBuyout);

  /**
   * Returns the stored flag, which is false until a setter call.
   */
  public boolean getIsSelfBuyout() {
    return mIsSelfBuyout;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view becomes a
   * child of root.
   */
  @NonNull
  public static FragmentWaitOneMinuteVisaulAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitOneMinuteVisaulAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_wait_one_minute_visaul_assessment through the library and returns
    // the binding typed to this class.
    return ViewDataBinding.<FragmentWaitOneMinuteVisaulAssessmentBinding>inflateInternal(inflater, R.layout.fragment_wait_one_minute_visaul_assessment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  public static FragmentWaitOneMinuteVisaulAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitOneMinuteVisaulAssessmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the same layout with a null parent and no attaching.
    return ViewDataBinding.<FragmentWaitOneMinuteVisaulAssessmentBinding>inflateInternal(inflater, R.layout.fragment_wait_one_minute_visaul_assessment, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static FragmentWaitOneMinuteVisaulAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaitOneMinuteVisaulAssessmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentWaitOneMinuteVisaulAssessmentBinding)bind(component, view, R.layout.fragment_wait_one_minute_visaul_assessment);
  }
}

/*
 * Declares the data-binding holder for activity_proceed: ten typed view references plus two
 * bindable flags, isLoaded and isPriceVisible. The setters for the flags are abstract, so a
 * concrete subclass must store the value and schedule a rebind; the getters here just return the
 * stored fields. Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with the activity_proceed layout id. They use DataBindingUtil's default component unless a
 * component is passed explicitly.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.ParallelogramTextView;

public abstract class ActivityProceedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ConstraintLayout containerProceed;

  @NonNull
  public final AppCompatButton estimateProceedButton;

  @NonNull
  public final AppCompatTextView mastEnable;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView notNowButton;

  @NonNull
  public final ParallelogramTextView priceVariant;

  @NonNull
  public final AppCompatTextView proceedDescriptionText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView startedEstimateText;

  /**
   * Both flags start false until a setter runs; ActivityProceedBindingImpl reads them in
   * executeBindings to decide view visibility.
   */
  @Bindable
  protected boolean mIsLoaded;

  @Bindable
  protected boolean mIsPriceVisible;

  /**
   * The root, component and local field count go straight to ViewDataBinding; the view arguments
   * are stored as given, with no checks.
   */
  protected ActivityProceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, ConstraintLayout containerProceed,
      AppCompatButton estimateProceedButton, AppCompatTextView mastEnable,
      NestedScrollView nestedScrollView, AppCompatTextView notNowButton,
      ParallelogramTextView priceVariant, AppCompatTextView proceedDescriptionText,
      ProgressBar progressBar, AppCompatTextView startedEstimateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.containerProceed = containerProceed;
    this.estimateProceedButton = estimateProceedButton;
    this.mastEnable = mastEnable;
    this.nestedScrollView = nestedScrollView;
    this.notNowButton = notNowButton;
    this.priceVariant = priceVariant;
    this.proceedDescriptionText = proceedDescriptionText;
    this.progressBar = progressBar;
    this.startedEstimateText = startedEstimateText;
  }

  /**
   * Implementations must record the value and request a rebind; assigning mIsLoaded alone would
   * leave the views unchanged.
   */
  public abstract void setIsLoaded(boolean isLoaded);

  public boolean getIsLoaded() {
    return mIsLoaded;
  }

  public abstract void setIsPriceVisible(boolean isPriceVisible);

  public boolean getIsPriceVisible() {
    return mIsPriceVisible;
  }

  @NonNull
  public static ActivityProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_proceed, honouring attachToRoot, and returns the binding
    // created for that layout and component.
    return ViewDataBinding.<ActivityProceedBinding>inflateInternal(inflater, R.layout.activity_proceed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProceedBinding>inflateInternal(inflater, R.layout.activity_proceed, null, false, component);
  }

  /**
   * Binds an already inflated tree; the layout id passed below selects the binding, so the view
   * must come from activity_proceed.
   */
  public static ActivityProceedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProceedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProceedBinding)bind(component, view, R.layout.activity_proceed);
  }
}

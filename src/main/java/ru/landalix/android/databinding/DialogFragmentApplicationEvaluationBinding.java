/*
 * Base binding for the app-rating dialog layout. It holds an image, a rating bar, rate and skip
 * buttons, a text view and the root ConstraintLayout, plus two bindable Boolean variables, error
 * and isClickable. Setters for the variables are abstract and left to the concrete subclass; the
 * getters read the protected fields directly. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.dialog_fragment_application_evaluation, and the non-deprecated
 * ones supply DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public abstract class DialogFragmentApplicationEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView skipButton;

  /**
   * Boxed so it can be null. It stays null until setError is called, and getError returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mError;

  /**
   * Also starts null and is changed only through setIsClickable.
   */
  @Bindable
  protected Boolean mIsClickable;

  /**
   * Takes the views by type; the subclass decides which bindings slot feeds each parameter.
   */
  protected DialogFragmentApplicationEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView4, TextView rateButton, TextView rateText,
      RatingBar ratingBar, ConstraintLayout rootView, TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.rateButton = rateButton;
    this.rateText = rateText;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.skipButton = skipButton;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored.
   */
  public abstract void setError(@Nullable Boolean Error);

  @Nullable
  public Boolean getError() {
    return mError;
  }

  public abstract void setIsClickable(@Nullable Boolean IsClickable);

  @Nullable
  public Boolean getIsClickable() {
    return mIsClickable;
  }

  @NonNull
  public static DialogFragmentApplicationEvaluationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so the inflated tree is not attached anywhere.
    return ViewDataBinding.<DialogFragmentApplicationEvaluationBinding>inflateInternal(inflater, R.layout.dialog_fragment_application_evaluation, null, false, component);
  }

  @NonNull
  public static DialogFragmentApplicationEvaluationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. Either way, the returned binding
    // belongs to the inflated dialog layout.
    return ViewDataBinding.<DialogFragmentApplicationEvaluationBinding>inflateInternal(inflater, R.layout.dialog_fragment_application_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentApplicationEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id belonging
    // to this class.
    return (DialogFragmentApplicationEvaluationBinding)bind(component, view, R.layout.dialog_fragment_application_evaluation);
  }
}

/*
 * Base binding for the rating-success dialog layout. It exposes two DiagonalTextView children and
 * the same bindable Boolean variables, error and isClickable, as the rating dialog binding.
 * Setters are abstract for the concrete subclass, and the getters return the stored fields, which
 * are null until set. The static inflate and bind overloads go through ViewDataBinding with
 * R.layout.dialog_fragment_application_evaluation_sucess, and the non-deprecated ones use
 * DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.DiagonalTextView;

public abstract class DialogFragmentApplicationEvaluationSucessBinding extends ViewDataBinding {
  @NonNull
  public final DiagonalTextView textView14;

  @NonNull
  public final DiagonalTextView textView15;

  /**
   * Boxed Boolean, so null means no value has been set yet.
   */
  @Bindable
  protected Boolean mError;

  @Bindable
  protected Boolean mIsClickable;

  /**
   * Only the two text views are passed in; the root layout is not exposed here as a public field.
   */
  protected DialogFragmentApplicationEvaluationSucessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiagonalTextView textView14, DiagonalTextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  /**
   * Implemented by the subclass; getError reads back whatever value it stored.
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
  public static DialogFragmentApplicationEvaluationSucessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, and the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationSucessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentApplicationEvaluationSucessBinding>inflateInternal(inflater, R.layout.dialog_fragment_application_evaluation_sucess, null, false, component);
  }

  @NonNull
  public static DialogFragmentApplicationEvaluationSucessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationSucessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal builds the view tree from the layout id and returns its binding cast to this
    // type.
    return ViewDataBinding.<DialogFragmentApplicationEvaluationSucessBinding>inflateInternal(inflater, R.layout.dialog_fragment_application_evaluation_sucess, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentApplicationEvaluationSucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentApplicationEvaluationSucessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view already inflated from this layout back to its binding.
    return (DialogFragmentApplicationEvaluationSucessBinding)bind(component, view, R.layout.dialog_fragment_application_evaluation_sucess);
  }
}

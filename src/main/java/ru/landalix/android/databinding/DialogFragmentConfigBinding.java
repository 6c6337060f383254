/*
 * Base binding for a config dialog layout. It holds a GradientButton, a FloatEditText named code,
 * three TextViews (one named errorText), a circular progress indicator and a plain View, together
 * with bindable Boolean variables error and isClickable. Variable setters are abstract and left to
 * a subclass; getters return the protected fields, which are null until set. Every static factory
 * ends in ViewDataBinding with R.layout.dialog_fragment_config, either inflating it or binding an
 * existing view, and the non-deprecated ones pass DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.FloatEditText;
import ru.landalix.android.presentation.custom_view.GradientButton;

public abstract class DialogFragmentConfigBinding extends ViewDataBinding {
  @NonNull
  public final GradientButton accept;

  @NonNull
  public final FloatEditText code;

  @NonNull
  public final TextView deliveryToTheCourier;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /**
   * Boxed Boolean, so null means the variable has not been set yet.
   */
  @Bindable
  protected Boolean mError;

  @Bindable
  protected Boolean mIsClickable;

  /**
   * The subclass supplies each located view, and the base constructor receives the component, the
   * root and the observed-field count.
   */
  protected DialogFragmentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GradientButton accept, FloatEditText code, TextView deliveryToTheCourier, TextView errorText,
      CircularProgressIndicator progressbar, TextView textView5, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.code = code;
    this.deliveryToTheCourier = deliveryToTheCourier;
    this.errorText = errorText;
    this.progressbar = progressbar;
    this.textView5 = textView5;
    this.view = view;
  }

  /**
   * Abstract: the subclass stores the value, and getError then returns it.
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
  public static DialogFragmentConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned detached.
    return ViewDataBinding.<DialogFragmentConfigBinding>inflateInternal(inflater, R.layout.dialog_fragment_config, null, false, component);
  }

  @NonNull
  public static DialogFragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. Either way, the returned
    // binding is for the dialog layout.
    return ViewDataBinding.<DialogFragmentConfigBinding>inflateInternal(inflater, R.layout.dialog_fragment_config, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogFragmentConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.dialog_fragment_config; the cast relies on that
    // layout id mapping to this binding type.
    return (DialogFragmentConfigBinding)bind(component, view, R.layout.dialog_fragment_config);
  }
}

/*
 * Declares the typed view fields and two bindable variables, a LoginConfirmBySmsViewModel and a
 * name string, for the fragment_auth_confirm_diagnostic layout. It builds on the data binding
 * library's ViewDataBinding. Every inflate and bind overload ends in the library's inflateInternal
 * or bind with this layout id, and the library supplies the concrete object. The setters are
 * abstract, while the getters only read the protected fields that a concrete subclass fills.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel;
import com.ralmefen.diagnosticsdk.views.GradientButton;
import com.ralmefen.diagnosticsdk.views.PinView;

public abstract class FragmentAuthConfirmDiagnosticBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final GradientButton continueButton2;

  @NonNull
  public final TextView error;

  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timer;

  @NonNull
  public final WebView webViewCaptcha;

  @Bindable
  protected LoginConfirmBySmsViewModel mViewModel;

  /**
   * The second binding variable, set through setName. Like mViewModel it stays null until set, and
   * getName returns it unchanged.
   */
  @Bindable
  protected String mName;

  protected FragmentAuthConfirmDiagnosticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreementText, AppCompatImageView backButton,
      AppCompatImageView closeButton, GradientButton continueButton2, TextView error,
      PinView firstPinView, Guideline guideline4, Guideline guideline5,
      ConstraintLayout progressBar, TextView sendSms, TextView textView2, TextView timer,
      WebView webViewCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.continueButton2 = continueButton2;
    this.error = error;
    this.firstPinView = firstPinView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.progressBar = progressBar;
    this.sendSms = sendSms;
    this.textView2 = textView2;
    this.timer = timer;
    this.webViewCaptcha = webViewCaptcha;
  }

  /**
   * Abstract, so storing the value in mViewModel and any refresh of bound views happen in the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable LoginConfirmBySmsViewModel viewModel);

  /**
   * Returns the field directly, so it reflects the last value the subclass stored, or null before
   * any call to setViewModel.
   */
  @Nullable
  public LoginConfirmBySmsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Uses the library's default component, so this overload behaves like the deprecated
   * four-argument form given DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentAuthConfirmDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthConfirmDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and returns the binding the library creates for
    // it. Unlike the view binding classes, attachToRoot is handed on rather than applied with a
    // separate addView.
    return ViewDataBinding.<FragmentAuthConfirmDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_auth_confirm_diagnostic, root, attachToRoot, component);
  }

  /**
   * Uses the default component and inflates with no parent, through the two-argument overload
   * below.
   */
  @NonNull
  public static FragmentAuthConfirmDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAuthConfirmDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the view comes back detached, with layout params not
    // resolved against any parent.
    return ViewDataBinding.<FragmentAuthConfirmDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_auth_confirm_diagnostic, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating one, again using the default
   * component.
   */
  public static FragmentAuthConfirmDiagnosticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAuthConfirmDiagnosticBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind takes the layout id to select the binding, and the cast narrows the
    // general result to this type.
    return (FragmentAuthConfirmDiagnosticBinding)bind(component, view, R.layout.fragment_auth_confirm_diagnostic);
  }
}

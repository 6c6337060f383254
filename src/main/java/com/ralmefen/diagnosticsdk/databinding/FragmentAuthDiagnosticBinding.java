/*
 * Abstract base for the phone-number login layout binding. It holds typed references to the
 * layout's seven views, the bindable name, view-model and loading variables, and static factories
 * that inflate or bind fragment_auth_diagnostic. The setters are abstract, so the concrete
 * subclass decides which of them schedule a rebind, while the getters just return the stored
 * fields. Factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel;

public abstract class FragmentAuthDiagnosticBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final MaskedEditText editTextPhone;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final WebView webViewCaptcha;

  @Bindable
  protected String mName;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * This is a boxed Boolean and may be null. FragmentAuthDiagnosticBindingImpl unboxes it with
   * safeUnbox, where null reads as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * arrive already cast from the subclass's bindings array.
   */
  protected FragmentAuthDiagnosticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatButton continueButton,
      MaskedEditText editTextPhone, ConstraintLayout progressBar, TextView textView2,
      WebView webViewCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.editTextPhone = editTextPhone;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.webViewCaptcha = webViewCaptcha;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setViewModel(@Nullable LoginViewModel ViewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static FragmentAuthDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflated layout is added to root only when it is
    // true.
    return ViewDataBinding.<FragmentAuthDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_auth_diagnostic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthDiagnosticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<FragmentAuthDiagnosticBinding>inflateInternal(inflater, R.layout.fragment_auth_diagnostic, null, false, component);
  }

  @NonNull
  public static FragmentAuthDiagnosticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthDiagnosticBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_auth_diagnostic layout for the cast to this
    // type to hold.
    return (FragmentAuthDiagnosticBinding)bind(component, view, R.layout.fragment_auth_diagnostic);
  }
}

/*
 * Declares the binding for the SMS-confirmation layout (R.layout.fragment_auth_confirm_new). It
 * holds final references to the layout's text views, pin view, guidelines, progress container,
 * captcha web view and included back-toolbar binding, plus two bindable variables whose abstract
 * setters a generated subclass implements. The static inflate and bind factories route to
 * ViewDataBinding with this layout id, optionally through DataBindingUtil's default component. The
 * subclass then drives the views from the view model when bindings execute.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.custom_view.PinView;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel;

public abstract class FragmentAuthConfirmNewBinding extends ViewDataBinding {

    /**
     * Bindable variables are set only through the abstract setters; the getters return them as
     * stored.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected LoginConfirmBySmsViewModel mViewModel;
    public final TextView agreementText;
    public final GradientButton continueButton2;
    public final TextView error;
    public final PinView firstPinView;
    /**
     * Both guidelines are exposed so code can reach them, though no binding expression in this
     * layout writes to them.
     */
    public final Guideline guideline4;
    public final Guideline guideline5;
    public final TextView phone;
    public final ConstraintLayout progressBar;
    public final TextView sendSms;
    public final TextView sendText;
    public final TextView textView2;
    public final TextView timer;
    /**
     * This is the binding of the included toolbar layout, not a view, so the included layout keeps
     * its own variables and bindings.
     */
    public final ToolbarLayoutBackH2Binding toolbar;
    public final WebView webViewCaptcha;

    protected FragmentAuthConfirmNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView agreementText, GradientButton continueButton2, TextView error,
                                            PinView firstPinView, Guideline guideline4, Guideline guideline5,
                                            TextView phone, ConstraintLayout progressBar, TextView sendSms,
                                            TextView sendText, TextView textView2, TextView timer,
                                            ToolbarLayoutBackH2Binding toolbar, WebView webViewCaptcha) {
        // The local field count sizes the base class's table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.continueButton2 = continueButton2;
        this.error = error;
        this.firstPinView = firstPinView;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.phone = phone;
        this.progressBar = progressBar;
        this.sendSms = sendSms;
        this.sendText = sendText;
        this.textView2 = textView2;
        this.timer = timer;
        this.toolbar = toolbar;
        this.webViewCaptcha = webViewCaptcha;
    }

    public abstract void setName(String name);
    public String getName() { return mName; }
    public abstract void setViewModel(LoginConfirmBySmsViewModel viewModel);
    public LoginConfirmBySmsViewModel getViewModel() { return mViewModel; }

    /**
     * Each overload without a component forwards DataBindingUtil's default component to the
     * deprecated overload that takes one.
     */
    public static FragmentAuthConfirmNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthConfirmNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAuthConfirmNewBinding>inflateInternal(inflater, R.layout.fragment_auth_confirm_new, root, attachToRoot, component);
    }

    public static FragmentAuthConfirmNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthConfirmNewBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false the root is inflated detached, so the caller
        // must add it to a container.
        return ViewDataBinding.<FragmentAuthConfirmNewBinding>inflateInternal(inflater, R.layout.fragment_auth_confirm_new, null, false, component);
    }

    public static FragmentAuthConfirmNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthConfirmNewBinding bind(View view, Object component) {
        // The cast is needed because the base bind helper returns a general ViewDataBinding for
        // the layout id.
        return (FragmentAuthConfirmNewBinding)bind(component, view, R.layout.fragment_auth_confirm_new);
    }
}

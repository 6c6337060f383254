/*
 * Declares the binding for the phone-entry auth layout (R.layout.fragment_auth). It holds final
 * references to the layout's views and to the included toolbar binding, plus three bindable
 * variables whose abstract setters a generated subclass implements. Callers get an instance
 * through the static inflate or bind factories, and each of these ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_auth layout id. The subclass then pushes the variable
 * values into the views when bindings execute.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel;

public abstract class FragmentAuthBinding extends ViewDataBinding {

    /**
     * Bindable variables are written only through the abstract setters, so the subclass can mark
     * them dirty; the getters below just return these fields as stored.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected LoginViewModel mViewModel;
    @Bindable
    protected Boolean mIsLoading;
    public final GradientButton continueButton;
    public final MaskedEditText editTextPhone;
    public final ConstraintLayout progressBar;
    public final TextView textView2;
    /**
     * This is the binding of the included toolbar layout rather than a plain view, so the
     * toolbar's own variables are set through it.
     */
    public final ToolbarLayoutH2Binding toolbar;
    public final WebView webViewCaptcha;

    protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  GradientButton continueButton, MaskedEditText editTextPhone,
                                  ConstraintLayout progressBar, TextView textView2,
                                  ToolbarLayoutH2Binding toolbar, WebView webViewCaptcha) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed objects from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.editTextPhone = editTextPhone;
        this.progressBar = progressBar;
        this.textView2 = textView2;
        this.toolbar = toolbar;
        this.webViewCaptcha = webViewCaptcha;
    }

    public abstract void setName(String name);
    public String getName() { return mName; }
    public abstract void setViewModel(LoginViewModel viewModel);
    public LoginViewModel getViewModel() { return mViewModel; }
    public abstract void setIsLoading(Boolean isLoading);
    public Boolean getIsLoading() { return mIsLoading; }

    /**
     * The factories without an explicit component forward DataBindingUtil's default component to
     * the deprecated overload that takes one.
     */
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
    }

    public static FragmentAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false return the inflated root detached from any
        // container.
        return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
    }

    public static FragmentAuthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthBinding bind(View view, Object component) {
        // The cast is needed because the inherited bind helper returns a general ViewDataBinding
        // for the given layout id.
        return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
    }
}

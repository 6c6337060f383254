/*
 * Exposes the views of the fragment_basket layout as three final fields set once in the
 * constructor, and supplies static factories that create or attach the binding. The layout
 * declares no bindable variables, so callers drive the progress bar and both WebViews directly
 * through these fields. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component; only the component-taking forms name the layout.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Basket screen: the cart page in a WebView, the captcha WebView and a progress spinner.
 */
public abstract class FragmentBasketBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.webkit.WebView webViewCaptcha;
    /**
     * The fields are assigned only here and are final, so they stay fixed for the binding's life;
     * the subclass takes them from slots 3, 1 and 2 of its view array.
     */
    protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
        , android.webkit.WebView webViewCaptcha
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewCaptcha = webViewCaptcha;
    }
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params for the inflated view; with attachToRoot true the view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument is given explicitly and the result is the binding that belongs to
        // fragment_basket.
        return androidx.databinding.ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_basket, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root view is left unattached for the caller
        // to place.
        return androidx.databinding.ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_basket, null, false, component);
    }
    @NonNull
    public static FragmentBasketBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBasketBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_basket.
        return (FragmentBasketBinding)bind(component, view, ru.landalix.android.R.layout.fragment_basket);
    }
}

/*
 * Base binding for the sell layout, holding its progress bar and WebView once the subclass has
 * found them. Its static factories either inflate fragment_sell through the library's
 * inflateInternal or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which do the work.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sell screen: the sell pages in a WebView with a progress spinner.
 */
public abstract class FragmentSellBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * Parameters take the progress bar before the web view, the reverse of their slot numbers in
     * the subclass.
     */
    protected FragmentSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
    @NonNull
    public static FragmentSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_sell, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attaching: the result stays detached until the caller adds it.
        return androidx.databinding.ViewDataBinding.<FragmentSellBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_sell, null, false, component);
    }
    @NonNull
    public static FragmentSellBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSellBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already-inflated fragment_sell root and casts the library's result to this
        // type.
        return (FragmentSellBinding)bind(component, view, ru.landalix.android.R.layout.fragment_sell);
    }
}

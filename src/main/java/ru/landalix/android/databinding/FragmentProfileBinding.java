/*
 * Declares the profile screen binding, which exposes a WebView and a ConstraintLayout named
 * progressBar and has no bindable variables. The static inflate and bind methods tie it to the
 * fragment_profile layout. The non-deprecated overloads use the default component from
 * DataBindingUtil.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBar;
    @NonNull
    public final android.webkit.WebView webView;
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout progressBar
        , android.webkit.WebView webView
    ) {
        // _localFieldCount comes from the subclass, and both views are stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so both overloads
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_profile, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller has to attach the
        // returned root itself.
        return androidx.databinding.ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_profile, null, false, component);
    }
    @NonNull
    public static FragmentProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_profile.
        return (FragmentProfileBinding)bind(component, view, ru.landalix.android.R.layout.fragment_profile);
    }
}

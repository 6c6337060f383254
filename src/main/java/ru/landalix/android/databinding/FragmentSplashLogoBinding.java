/*
 * Base binding for the splash logo layout, whose only exposed part is the included no-internet
 * screen. The subclass builds that part's binding from the include's view and passes it up. The
 * static methods here inflate fragment_splash_logo through the library's inflateInternal or bind
 * an existing root. The component-free overloads delegate to the deprecated ones using
 * DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.databinding.NoInternetConnectionBinding;

/**
 * Base binding for the splash screen; its one field is the included no-internet screen, a plain
 * layout, so it is held as that layout's view binding.
 */
public abstract class FragmentSplashLogoBinding extends ViewDataBinding {
    @NonNull
    public final NoInternetConnectionBinding noInternetLayout;
    /**
     * Receives the include's binding, already built by the subclass, rather than a raw view.
     */
    protected FragmentSplashLogoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoInternetConnectionBinding noInternetLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noInternetLayout = noInternetLayout;
    }
    @NonNull
    public static FragmentSplashLogoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the deprecated overload below does the inflating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashLogoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the library attaches the inflated root to root.
        return androidx.databinding.ViewDataBinding.<FragmentSplashLogoBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_splash_logo, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSplashLogoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashLogoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return androidx.databinding.ViewDataBinding.<FragmentSplashLogoBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_splash_logo, null, false, component);
    }
    @NonNull
    public static FragmentSplashLogoBinding bind(@NonNull android.view.View view) {
        // Uses the default component and relies on the deprecated overload's cast.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashLogoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The passed view must be the root of fragment_splash_logo.
        return (FragmentSplashLogoBinding)bind(component, view, ru.landalix.android.R.layout.fragment_splash_logo);
    }
}

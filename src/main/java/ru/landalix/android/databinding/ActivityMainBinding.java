/*
 * Public base for the activity_main binding. It exposes the fragment container, the bottom
 * navigation bar and the progress bar as final fields. Its inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the activity_main layout id. Overloads without a
 * component argument pass DataBindingUtil's default component, while the deprecated ones take it
 * explicitly.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main activity: the navigation host, the bottom bar and the progress overlay.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Public final fields let callers reach these views without findViewById, and they stay fixed
     * for the binding's lifetime.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView content;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * The three views are handed in from the mapped binding array by the Impl.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView content
        , com.google.android.material.bottomnavigation.BottomNavigationView navView
        , android.widget.ProgressBar progressBar
    ) {
        // The Impl passes 0 for _localFieldCount, so no observable gets registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.navView = navView;
        this.progressBar = progressBar;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root, as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type; the binding object actually created is chosen
        // by the layout id.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The passed view must be the root of activity_main.
        return (ActivityMainBinding)bind(component, view, ru.landalix.android.R.layout.activity_main);
    }
}

/*
 * Gives typed access to the fragment_main layout, whose only exposed view is a FrameLayout, and
 * creates instances either by inflating that layout or by binding a view that is already inflated.
 * Each factory overload without a component passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands the layout id to the library's inflateInternal or bind.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Main screen: an empty container.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    /**
     * Named root but distinct from getRoot(); it holds whatever FrameLayout the subclass passes
     * in.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_main into the given parent and attaches it only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_main, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same inflation with no parent and no attachment, so the caller must add the returned
        // root itself.
        return androidx.databinding.ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_main, null, false, component);
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_main; the cast assumes the library returns
        // this layout's binding class.
        return (FragmentMainBinding)bind(component, view, ru.landalix.android.R.layout.fragment_main);
    }
}

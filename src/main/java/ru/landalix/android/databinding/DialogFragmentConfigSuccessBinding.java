/*
 * Declares the typed handles for the layout dialog_fragment_config_success and the static ways to
 * obtain one. The inflate overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * with this layout's id. bind does the same for a view that is already inflated. The concrete
 * subclass finds the views and hands them to the protected constructor, so accept and container
 * are set once and stay final.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Success sheet: a container for the current page and the button that advances the pages.
 */
public abstract class DialogFragmentConfigSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton accept;
    @NonNull
    public final android.widget.FrameLayout container;
    protected DialogFragmentConfigSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.landalix.android.presentation.custom_view.GradientButton accept
        , android.widget.FrameLayout container
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // DialogFragmentConfigSuccessBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.container = container;
    }
    @NonNull
    public static DialogFragmentConfigSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccessBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccessBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_fragment_config_success.
        return (DialogFragmentConfigSuccessBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_success);
    }
}

/*
 * Base binding for the dialog_fragment_config_failed layout that exposes its textCall view. The
 * inflate and bind overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads. Those inflate the layout resource or bind an already
 * inflated view and cast the result to this type, while DialogFragmentConfigFailedBindingImpl
 * supplies the view through the constructor.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Failed delivery-number sheet: one message text.
 */
public abstract class DialogFragmentConfigFailedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textCall;
    /**
     * _localFieldCount is the number of observed fields the base class tracks;
     * DialogFragmentConfigFailedBindingImpl passes 0.
     */
    protected DialogFragmentConfigFailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCall = textCall;
    }
    @NonNull
    public static DialogFragmentConfigFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root is used only for layout parameters and the new view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigFailedBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_failed, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigFailedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigFailedBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_failed, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigFailedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigFailedBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // view is expected to be the root of the dialog_fragment_config_failed layout for this
        // cast to hold.
        return (DialogFragmentConfigFailedBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_failed);
    }
}

/*
 * Base binding for dialog_fragment_config_success_2 that exposes two TextViews, textCode and
 * textCopyCode, for callers to work with directly; it declares no variables. The overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated ones. Those
 * inflate the layout resource or bind an existing view and cast the result, while
 * DialogFragmentConfigSuccess2BindingImpl finds both views by id and passes them to the
 * constructor.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Second success page: dial or copy the IMEI code.
 */
public abstract class DialogFragmentConfigSuccess2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textCode;
    @NonNull
    public final android.widget.TextView textCopyCode;
    /**
     * Views arrive in the order textCode, textCopyCode; the subclass passes them from slots 1 and
     * 2.
     */
    protected DialogFragmentConfigSuccess2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textCode
        , android.widget.TextView textCopyCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCode = textCode;
        this.textCopyCode = textCopyCode;
    }
    @NonNull
    public static DialogFragmentConfigSuccess2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, so a component set there is used
        // here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess2Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_2, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess2Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_2, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's binding for view, which is expected to be this layout's root.
        return (DialogFragmentConfigSuccess2Binding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_success_2);
    }
}

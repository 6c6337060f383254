/*
 * Base binding for dialog_fragment_config_success_1 that carries one String variable, number.
 * Callers set it through setNumber, which the subclass implements, and read it back with
 * getNumber. The inflate and bind overloads fill in DataBindingUtil's default component where none
 * is given and cast the library result to this type.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * First success page: the number variable shown in its text.
 */
public abstract class DialogFragmentConfigSuccess1Binding extends ViewDataBinding {
    @Bindable
    protected String mNumber;
    protected DialogFragmentConfigSuccess1Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the value and schedule a rebind of the text that shows it.
     */
    public abstract void setNumber(@Nullable String Number);
    @Nullable
    public String getNumber() {
        // Returns the last value given to setNumber, or null before any call.
        return mNumber;
    }
    @NonNull
    public static DialogFragmentConfigSuccess1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies only layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess1Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_1, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view comes back detached.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess1Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_1, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess1Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess1Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogFragmentConfigSuccess1Binding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_success_1);
    }
}

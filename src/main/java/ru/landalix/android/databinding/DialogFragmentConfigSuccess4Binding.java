/*
 * Base binding for dialog_fragment_config_success_4 that exposes a single TextView, textView9, and
 * declares no variables. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. Those inflate the layout resource or bind an existing view and
 * cast the library result to this type, and a subclass supplies the view through the constructor.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fourth success page: device preparation text.
 */
public abstract class DialogFragmentConfigSuccess4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView9;
    /**
     * _localFieldCount counts observed fields for the base class; textView9 is stored as given.
     */
    protected DialogFragmentConfigSuccess4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView9 = textView9;
    }
    @NonNull
    public static DialogFragmentConfigSuccess4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root supplies layout parameters only and the view is not
        // added to it.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess4Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_4, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess4Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess4Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess4Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_4, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess4Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess4Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the library returns a binding of this type for view.
        return (DialogFragmentConfigSuccess4Binding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_success_4);
    }
}

/*
 * Base binding for dialog_fragment_config_success_3 that exposes the resetDescription and textCode
 * TextViews and declares no variables. The overloads without a component argument fill in
 * DataBindingUtil's default component and call the deprecated ones. Those inflate the layout
 * resource or bind an existing view and cast the result, while
 * DialogFragmentConfigSuccess3BindingImpl supplies both views through the constructor.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Third success page: reset instructions link and description.
 */
public abstract class DialogFragmentConfigSuccess3Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView resetDescription;
    @NonNull
    public final android.widget.TextView textCode;
    /**
     * The parameter order is resetDescription then textCode, the reverse of their slot numbers in
     * the subclass (2 and 1), so the subclass passes slot 2 first.
     */
    protected DialogFragmentConfigSuccess3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView resetDescription
        , android.widget.TextView textCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetDescription = resetDescription;
        this.textCode = textCode;
    }
    @NonNull
    public static DialogFragmentConfigSuccess3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root gives layout parameters only.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess3Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_3, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached.
        return androidx.databinding.ViewDataBinding.<DialogFragmentConfigSuccess3Binding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_config_success_3, null, false, component);
    }
    @NonNull
    public static DialogFragmentConfigSuccess3Binding bind(@NonNull android.view.View view) {
        // Forwards with the default component, like the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentConfigSuccess3Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's result for view to this type.
        return (DialogFragmentConfigSuccess3Binding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_config_success_3);
    }
}

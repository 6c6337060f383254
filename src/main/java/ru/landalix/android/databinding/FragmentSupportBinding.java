/*
 * Base binding for the support layout, exposing the legal documents text, three GradientButton
 * views and the version text. The subclass finds each view and passes all five up through the
 * constructor, which only stores them. The static factories either inflate fragment_support
 * through the library's inflateInternal or bind an existing root. Overloads without a component
 * fill in DataBindingUtil's default one.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Support screen: legal documents link, the three contact buttons and the app version.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView juristicDocuments;
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton mailButton;
    /**
     * Comes third among the constructor parameters, after mailButton, though it holds slot 2 in
     * the subclass.
     */
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton telegramButton;
    @NonNull
    public final android.widget.TextView version;
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton whatsAppButton;
    /**
     * Parameters run in alphabetical field order: juristicDocuments, mailButton, telegramButton,
     * version, whatsAppButton. Since the three buttons share one type, swapping two would compile
     * and silently mis-wire them.
     */
    protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView juristicDocuments
        , ru.landalix.android.presentation.custom_view.GradientButton mailButton
        , ru.landalix.android.presentation.custom_view.GradientButton telegramButton
        , android.widget.TextView version
        , ru.landalix.android.presentation.custom_view.GradientButton whatsAppButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.juristicDocuments = juristicDocuments;
        this.mailButton = mailButton;
        this.telegramButton = telegramButton;
        this.version = version;
        this.whatsAppButton = whatsAppButton;
    }
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_support, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent, so the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_support, null, false, component);
    }
    @NonNull
    public static FragmentSupportBinding bind(@NonNull android.view.View view) {
        // Uses the same default-component delegation as the inflate overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSupportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view passed must be the root of fragment_support; the library's result is cast to
        // this type.
        return (FragmentSupportBinding)bind(component, view, ru.landalix.android.R.layout.fragment_support);
    }
}

/*
 * Gives typed access to the six views of dialog_fragment_sell_phone_main: a GradientButton named
 * accept and five TextViews named endpoint, more, name, order and price. The static inflate and
 * bind overloads are the ways to create one. Those without a component take DataBindingUtil's
 * default one and forward to the deprecated forms, which hand this layout's id to ViewDataBinding
 * and return its subclass. Code using the sheet reads or sets these fields directly, as no binding
 * expression feeds them.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sell-phone main page: the offer, the order, the address, more and the courier button.
 */
public abstract class DialogFragmentSellPhoneMainBinding extends ViewDataBinding {
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton accept;
    @NonNull
    public final android.widget.TextView endpoint;
    @NonNull
    public final android.widget.TextView more;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView order;
    @NonNull
    public final android.widget.TextView price;
    /**
     * Parameters run alphabetically by field name, and the subclass maps its layout slots onto
     * this order; for example, accept comes from slot 6 and price from slot 2.
     */
    protected DialogFragmentSellPhoneMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.landalix.android.presentation.custom_view.GradientButton accept
        , android.widget.TextView endpoint
        , android.widget.TextView more
        , android.widget.TextView name
        , android.widget.TextView order
        , android.widget.TextView price
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.endpoint = endpoint;
        this.more = more;
        this.name = name;
        this.order = order;
        this.price = price;
    }
    @NonNull
    public static DialogFragmentSellPhoneMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false keeps it detached, and root, possibly
        // null, only supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_main, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the caller attaches the returned root.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneMainBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_main, null, false, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_fragment_sell_phone_main.
        return (DialogFragmentSellPhoneMainBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_sell_phone_main);
    }
}

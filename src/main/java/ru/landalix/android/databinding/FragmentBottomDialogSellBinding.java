/*
 * Exposes the sell bottom sheet's views as four final fields set once in the constructor, and
 * offers static factories that inflate or attach the fragment_bottom_dialog_sell layout. No
 * bindable variable exists, so callers set the title, price and description text and handle the
 * estimate button through these fields. The overloads without a component argument forward to
 * their siblings with DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Bottom sheet offering to sell the phone: title, price, description and the estimate button.
 */
public abstract class FragmentBottomDialogSellBinding extends ViewDataBinding {
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton estimate;
    @NonNull
    public final android.widget.TextView sellDescription;
    @NonNull
    public final android.widget.TextView sellPrice;
    @NonNull
    public final android.widget.TextView sellTitle;
    /**
     * Parameters come in alphabetical field order; the subclass fills them from slots 4, 3, 2 and
     * 1 of its view array.
     */
    protected FragmentBottomDialogSellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.landalix.android.presentation.custom_view.GradientButton estimate
        , android.widget.TextView sellDescription
        , android.widget.TextView sellPrice
        , android.widget.TextView sellTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.estimate = estimate;
        this.sellDescription = sellDescription;
        this.sellPrice = sellPrice;
        this.sellTitle = sellTitle;
    }
    @NonNull
    public static FragmentBottomDialogSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params; attachToRoot true also adds the inflated view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBottomDialogSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for fragment_bottom_dialog_sell; the explicit type argument fixes
        // the return type.
        return androidx.databinding.ViewDataBinding.<FragmentBottomDialogSellBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_bottom_dialog_sell, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBottomDialogSellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBottomDialogSellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentBottomDialogSellBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_bottom_dialog_sell, null, false, component);
    }
    @NonNull
    public static FragmentBottomDialogSellBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBottomDialogSellBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_bottom_dialog_sell.
        return (FragmentBottomDialogSellBinding)bind(component, view, ru.landalix.android.R.layout.fragment_bottom_dialog_sell);
    }
}

/*
 * Holds the single FrameLayout of dialog_fragment_sell_phone_root and the static factories for
 * this binding. Inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and call the deprecated overloads. Those pass this layout's id to ViewDataBinding and
 * cast the generated result back to this type. The subclass supplies container to the protected
 * constructor, after which it cannot change.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sell-phone sheet root: a container for the main or the description page.
 */
public abstract class DialogFragmentSellPhoneRootBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    protected DialogFragmentSellPhoneRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        // _localFieldCount reserves observable field slots in the superclass;
        // DialogFragmentSellPhoneRootBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    @NonNull
    public static DialogFragmentSellPhoneRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // true adds the inflated tree to root at once; false leaves it detached, using root only
        // for layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneRootBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_root, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneRootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent the returned root is detached, and the caller adds it where needed.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneRootBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_root, null, false, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneRootBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneRootBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast needs a view inflated from dialog_fragment_sell_phone_root to hold.
        return (DialogFragmentSellPhoneRootBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_sell_phone_root);
    }
}

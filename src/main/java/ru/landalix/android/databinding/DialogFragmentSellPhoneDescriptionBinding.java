/*
 * Exposes imageView12, list1 and list2 from dialog_fragment_sell_phone_description as final fields
 * and provides the standard inflate and bind entry points. Non-deprecated overloads resolve
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass this layout's
 * id to ViewDataBinding, which builds the generated subclass and returns it as this type. The
 * fields are filled once, by that subclass, through the protected constructor.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Sell-phone description page: back arrow and the two instruction lists.
 */
public abstract class DialogFragmentSellPhoneDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.TextView list1;
    @NonNull
    public final android.widget.TextView list2;
    protected DialogFragmentSellPhoneDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView12
        , android.widget.TextView list1
        , android.widget.TextView list2
    ) {
        // The Impl subclass passes 0 for _localFieldCount, so no observable field slots are
        // reserved.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView12 = imageView12;
        this.list1 = list1;
        this.list2 = list2;
    }
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new tree becomes a child of root; when false, root may be
        // null and only shapes layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneDescriptionBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_description, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as above but with no parent, so the result is detached and its root layout
        // attributes are not resolved against any container.
        return androidx.databinding.ViewDataBinding.<DialogFragmentSellPhoneDescriptionBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_sell_phone_description, null, false, component);
    }
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentSellPhoneDescriptionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated view; it must come from dialog_fragment_sell_phone_description
        // for the cast to succeed.
        return (DialogFragmentSellPhoneDescriptionBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_sell_phone_description);
    }
}

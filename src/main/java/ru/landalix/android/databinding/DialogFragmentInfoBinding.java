/*
 * Holds the two TextViews of dialog_fragment_info and offers the usual static factories. Each
 * inflate or bind overload without a component uses DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated twin. That twin asks ViewDataBinding to inflate or bind this layout
 * id and returns the generated subclass as this type. Callers read infoTitle and infoText
 * directly; nothing here sets their text.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fair-price info sheet: a title and its explanation.
 */
public abstract class DialogFragmentInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView infoTitle;
    /**
     * Parameters follow the field names alphabetically, not layout order, so the subclass must
     * pass infoText before infoTitle.
     */
    protected DialogFragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView infoText
        , android.widget.TextView infoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.infoTitle = infoTitle;
    }
    @NonNull
    public static DialogFragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated views to root; false leaves root only as a source of
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<DialogFragmentInfoBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_info, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout attributes from XML are not resolved against any
        // container.
        return androidx.databinding.ViewDataBinding.<DialogFragmentInfoBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_fragment_info, null, false, component);
    }
    @NonNull
    public static DialogFragmentInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFragmentInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one; the view should come from
        // dialog_fragment_info for the cast to hold.
        return (DialogFragmentInfoBinding)bind(component, view, ru.landalix.android.R.layout.dialog_fragment_info);
    }
}

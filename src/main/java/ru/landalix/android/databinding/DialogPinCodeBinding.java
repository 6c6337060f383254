/*
 * Declares the PIN dialog binding's public face: three final view references set once by the
 * constructor, a bindable isError value, and static factories that inflate or attach the
 * dialog_pin_code layout. Each inflate or bind overload without a component argument forwards to
 * its component-taking sibling with DataBindingUtil's default component, so only those three
 * methods name the layout. Subclasses must implement setIsError, while getIsError reads the stored
 * field directly.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the manual PIN dialog of the QR screen: the code field, accept and decline, and
 * the isError variable that shows the error line.
 */
public abstract class DialogPinCodeBinding extends ViewDataBinding {
    @NonNull
    public final ru.landalix.android.presentation.custom_view.GradientButton acceptButton;
    @NonNull
    public final ru.landalix.android.presentation.custom_view.FloatEditText codeEditText;
    @NonNull
    public final android.widget.TextView declineButton;
    /**
     * Stays null until setIsError runs; the subclass unboxes null to false, so the error line
     * starts hidden.
     */
    @Bindable
    protected Boolean mIsError;
    /**
     * The local field count is handed to ViewDataBinding, which sizes its tracking of observable
     * fields by it; the subclass passes 0.
     */
    protected DialogPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.landalix.android.presentation.custom_view.GradientButton acceptButton
        , ru.landalix.android.presentation.custom_view.FloatEditText codeEditText
        , android.widget.TextView declineButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.codeEditText = codeEditText;
        this.declineButton = declineButton;
    }
    /**
     * The implementation stores the value and schedules a rebind instead of touching views at
     * once, so the change shows on the next binding pass.
     */
    public abstract void setIsError(@Nullable Boolean IsError);
    @Nullable
    public Boolean getIsError() {
        return mIsError;
    }
    @NonNull
    public static DialogPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_pin_code and returns the binding for that layout;
        // attachToRoot only has an effect when root is non-null.
        return androidx.databinding.ViewDataBinding.<DialogPinCodeBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_pin_code, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<DialogPinCodeBinding>inflateInternal(inflater, ru.landalix.android.R.layout.dialog_pin_code, null, false, component);
    }
    @NonNull
    public static DialogPinCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPinCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast holds only when that view came from
        // dialog_pin_code.
        return (DialogPinCodeBinding)bind(component, view, ru.landalix.android.R.layout.dialog_pin_code);
    }
}

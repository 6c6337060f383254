/*
 * Declares the pin code screen binding: the views it exposes and three nullable Boolean values
 * (loading, clickable and error), whose setters the implementing class provides. The static
 * inflate and bind methods tie the binding to the fragment_pin_code layout. The overloads without
 * a component pass the default one from DataBindingUtil, and the inflate overloads without a
 * parent return an unattached root.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPinCodeBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once by the constructor, so it stays the same view for the
     * binding's whole life.
     */
    @NonNull
    public final android.widget.TextView acceptButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout body;
    @NonNull
    public final android.widget.EditText codeEditText;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.widget.ImageView icBack;
    @NonNull
    public final android.widget.ProgressBar progressBar2;
    @NonNull
    public final android.widget.TextView textView28;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Each of these values is null until its setter is called, and the getters below return the
     * stored field as it stands.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected Boolean mIsClickable;
    @Bindable
    protected Boolean mError;
    /**
     * _localFieldCount is the number of observable fields that the subclass tracks; the views are
     * stored exactly as the subclass passes them.
     */
    protected FragmentPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView acceptButton
        , androidx.constraintlayout.widget.ConstraintLayout body
        , android.widget.EditText codeEditText
        , android.widget.TextView description
        , android.widget.TextView errorText
        , android.widget.ImageView icBack
        , android.widget.ProgressBar progressBar2
        , android.widget.TextView textView28
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.body = body;
        this.codeEditText = codeEditText;
        this.description = description;
        this.errorText = errorText;
        this.icBack = icBack;
        this.progressBar2 = progressBar2;
        this.textView28 = textView28;
        this.title = title;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next binding pass rather than at once.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);
    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }
    public abstract void setIsClickable(@Nullable Boolean IsClickable);
    @Nullable
    public Boolean getIsClickable() {
        return mIsClickable;
    }
    public abstract void setError(@Nullable Boolean Error);
    @Nullable
    public Boolean getError() {
        return mError;
    }
    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so this gives the same result as the deprecated
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_pin_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPinCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller gets the root view
        // unattached.
        return androidx.databinding.ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, ru.landalix.android.R.layout.fragment_pin_code, null, false, component);
    }
    @NonNull
    public static FragmentPinCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPinCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_pin_code, because the lookup
        // is done for that layout id.
        return (FragmentPinCodeBinding)bind(component, view, ru.landalix.android.R.layout.fragment_pin_code);
    }
}

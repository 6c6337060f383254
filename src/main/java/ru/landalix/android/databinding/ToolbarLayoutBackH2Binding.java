/*
 * Declares the views of toolbar_layout_back_h2 and one bindable String, name, which the subclass
 * pushes into the title. Values flow one way: a caller calls setName, the subclass stores the
 * value in mName and schedules a rebind, and the rebind writes it into toolbarTitle. getName only
 * reads the stored value. The static factories inflate or bind the layout through ViewDataBinding,
 * which chooses the concrete subclass from the layout id.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar with a back arrow and a second-level title bound to the name variable.
 */
public abstract class ToolbarLayoutBackH2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    /**
     * Null until setName runs; getName returns whatever was last set, null included.
     */
    @Bindable
    protected String mName;
    protected ToolbarLayoutBackH2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , androidx.constraintlayout.widget.ConstraintLayout toolbar
        , android.widget.TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * The subclass stores the value, marks it dirty and schedules a rebind, so the title changes
     * on a later pass, not during this call.
     */
    public abstract void setName(@Nullable String Name);
    @Nullable
    public String getName() {
        return mName;
    }
    @NonNull
    public static ToolbarLayoutBackH2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarLayoutBackH2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates toolbar_layout_back_h2 and returns its binding; the explicit type argument
        // fixes the generic return type.
        return androidx.databinding.ViewDataBinding.<ToolbarLayoutBackH2Binding>inflateInternal(inflater, ru.landalix.android.R.layout.toolbar_layout_back_h2, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarLayoutBackH2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarLayoutBackH2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ToolbarLayoutBackH2Binding>inflateInternal(inflater, ru.landalix.android.R.layout.toolbar_layout_back_h2, null, false, component);
    }
    @NonNull
    public static ToolbarLayoutBackH2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarLayoutBackH2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from toolbar_layout_back_h2 for the cast to hold.
        return (ToolbarLayoutBackH2Binding)bind(component, view, ru.landalix.android.R.layout.toolbar_layout_back_h2);
    }
}

/*
 * Holds the three views of the toolbar_layout_back_h1 layout as final fields and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding, which picks the concrete subclass by layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Callers read
 * back, toolbar and toolbarTitle directly once a factory returns.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for toolbar_layout_back_h1; the Impl subclass supplies the view lookups.
 */
public abstract class ToolbarLayoutBackH1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass passes views it found in the inflated tree, and toolbar is the layout's root
   * view.
   */
  protected ToolbarLayoutBackH1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ConstraintLayout toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarLayoutBackH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id through data binding, so the result is the binding for that layout
    // rather than a bare view; attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_back_h1, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBackH1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back unattached and the root's layout params are not taken
    // from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_back_h1, null, false, component);
  }

  @NonNull
  public static ToolbarLayoutBackH1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackH1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from toolbar_layout_back_h1.
    return (ToolbarLayoutBackH1Binding)bind(component, view, R.layout.toolbar_layout_back_h1);
  }
}

/*
 * Abstract data-binding holder for the toolbar_layout_back_find_h1 layout: back and search images,
 * count and title text views, and the ConstraintLayout toolbar. Overloads that take no component
 * substitute DataBindingUtil's default component. inflate then goes to
 * ViewDataBinding.inflateInternal, and bind goes to ViewDataBinding.bind, with the result cast to
 * this type.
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

public abstract class ToolbarLayoutBackFindH1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; this class only
   * forwards it to ViewDataBinding.
   */
  protected ToolbarLayoutBackFindH1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView count, ImageView search, ConstraintLayout toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.count = count;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarLayoutBackFindH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackFindH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.toolbar_layout_back_find_h1 and creates its binding, attaching
    // to root only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_back_find_h1, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBackFindH1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackFindH1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the toolbar root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_layout_back_find_h1, null, false, component);
  }

  @NonNull
  public static ToolbarLayoutBackFindH1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBackFindH1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library's binding for this layout id is a
    // ToolbarLayoutBackFindH1Binding, which requires a view inflated from that layout.
    return (ToolbarLayoutBackFindH1Binding)bind(component, view, R.layout.toolbar_layout_back_find_h1);
  }
}

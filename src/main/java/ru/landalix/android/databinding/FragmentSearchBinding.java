/*
 * Holds the typed cancel, container and search view fields of the fragment_search data binding and
 * creates instances by inflation or by binding an existing view. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which give
 * R.layout.fragment_search to the library.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for fragment_search; the Impl subclass supplies the view lookups.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText search;

  /**
   * Views arrive already found and cast by the subclass. The Impl passes 0 for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, FrameLayout container, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.search = search;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}

/*
 * Base binding for the search list layout, exposing its RecyclerView. Every factory ends in one of
 * two library calls: the inflate variants reach inflateInternal with the fragment_search_list
 * layout, and the bind variants cast what the library binds from an existing view. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landalix.android.R;

/**
 * Data-binding base for fragment_search_list; the Impl subclass supplies the view lookups.
 */
public abstract class FragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Called by the subclass with the RecyclerView it found; the local field count is passed
   * straight to the library.
   */
  protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached and the caller must add it
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_list, null, false, component);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchListBinding)bind(component, view, R.layout.fragment_search_list);
  }
}

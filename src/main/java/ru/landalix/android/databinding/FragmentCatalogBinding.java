/*
 * Holds the catalog screen's one child, the included block_catalog binding, as a final field, and
 * provides static factories that inflate or attach fragment_catalog. Component-free overloads
 * forward to the component-taking ones with DataBindingUtil's default component, and those name
 * the layout.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Data-binding base for fragment_catalog; the Impl subclass supplies the view lookups.
 */
public abstract class FragmentCatalogBinding extends ViewDataBinding {
  /**
   * A nested binding, not a plain view; the subclass forwards invalidation, lifecycle and rebinds
   * to it.
   */
  @NonNull
  public final BlockCatalogBinding catalog;

  /**
   * The subclass passes a local field count of 1 and the binding from slot 1 of its view array.
   */
  protected FragmentCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount, BlockCatalogBinding catalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalog = catalog;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type sets the type argument of inflateInternal, so no cast is written.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and false, leaving the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog, null, false, component);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from fragment_catalog.
    return (FragmentCatalogBinding)bind(component, view, R.layout.fragment_catalog);
  }
}

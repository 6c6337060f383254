/*
 * Declares the catalog list screen's views, its included toolbar binding and a bindable view
 * model, plus static factories that inflate or attach fragment_catalog_list. The constructor
 * assigns each final field once from the values the subclass resolves. The subclass must implement
 * setViewModel, while getViewModel returns the stored field. The overloads without a component
 * argument forward to their siblings with DataBindingUtil's default component.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landalix.android.R;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel;

/**
 * Data-binding base for fragment_catalog_list; the Impl subclass supplies the view lookups.
 */
public abstract class FragmentCatalogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonFilter;

  @NonNull
  public final TextView buttonSorting;

  @NonNull
  public final TextView countFilters;

  @NonNull
  public final RecyclerView filterRv;

  /**
   * A nested binding for the toolbar layout; the subclass forwards invalidation, lifecycle and
   * rebinds to it.
   */
  @NonNull
  public final ToolbarLayoutFindQrH1Binding include;

  @NonNull
  public final RecyclerView listItem;

  @NonNull
  public final RecyclerView sellList;

  /**
   * Null until setViewModel is called; it is read back through getViewModel.
   */
  @Bindable
  protected CatalogListViewModel mViewModel;

  /**
   * Parameters are in field order, which differs from the subclass's slot order for listItem and
   * sellList.
   */
  protected FragmentCatalogListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonFilter, TextView buttonSorting, TextView countFilters, RecyclerView filterRv, ToolbarLayoutFindQrH1Binding include, RecyclerView listItem, RecyclerView sellList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.buttonSorting = buttonSorting;
    this.countFilters = countFilters;
    this.filterRv = filterRv;
    this.include = include;
    this.listItem = listItem;
    this.sellList = sellList;
  }

  /**
   * The subclass only stores the value; no view reads it in a binding pass.
   */
  public abstract void setViewModel(@Nullable CatalogListViewModel viewModel);

  @Nullable
  public CatalogListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type sets the type argument, so the result needs no cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_catalog_list, null, false, component);
  }

  @NonNull
  public static FragmentCatalogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCatalogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_catalog_list.
    return (FragmentCatalogListBinding)bind(component, view, R.layout.fragment_catalog_list);
  }
}

/*
 * Exposes the brand and colour sections of the fragment_search_filters layout as typed fields.
 * Each section has a RecyclerView, a ConstraintLayout and a TextView. The protected constructor
 * sets the fields once from views that a subclass has found and cast. Factory overloads without a
 * component forward, with DataBindingUtil's default component, to deprecated ones that pass
 * R.layout.fragment_search_filters to the library.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landalix.android.R;

/**
 * Data-binding base for fragment_search_filters; the Impl subclass supplies the view lookups.
 */
public abstract class FragmentSearchFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brand;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final RecyclerView color;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final TextView colorText;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentSearchFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView brand, ConstraintLayout brandLayout, TextView brandText, RecyclerView color, ConstraintLayout colorLayout, TextView colorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.brandLayout = brandLayout;
    this.brandText = brandText;
    this.color = color;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back detached for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_filters, null, false, component);
  }

  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_filters.
    return (FragmentSearchFiltersBinding)bind(component, view, R.layout.fragment_search_filters);
  }
}

/*
 * Declares cancel and rvSort as final handles on the views of dialog_fragment_sorting and provides
 * the static inflate and bind factories. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call ViewDataBinding
 * with this layout's id and return the generated binding typed as this class.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landalix.android.R;

/**
 * Data-binding base for dialog_fragment_sorting; the Impl subclass supplies the view lookups.
 */
public abstract class DialogFragmentSortingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rvSort;

  /**
   * The fields are set only here; DialogFragmentSortingBindingImpl passes cancel from slot 2 and
   * rvSort from slot 1.
   */
  protected DialogFragmentSortingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, RecyclerView rvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rvSort = rvSort;
  }

  @NonNull
  public static DialogFragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument of inflateInternal is inferred from the return type. With attachToRoot
    // true the tree is added to root; with false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_sorting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned view is detached, and the caller attaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_sorting, null, false, component);
  }

  @NonNull
  public static DialogFragmentSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSortingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_fragment_sorting for this cast to hold.
    return (DialogFragmentSortingBinding)bind(component, view, R.layout.dialog_fragment_sorting);
  }
}

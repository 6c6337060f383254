/*
 * Holds typed references to the four views of the block_catalog layout and provides static
 * factories to inflate or bind it. The layout declares no variables, so this class has nothing to
 * set, read or observe. Each inflate and bind overload reaches ViewDataBinding.inflateInternal or
 * the inherited bind with the same layout id. The shorter overloads fill in DataBindingUtil's
 * default component. The protected constructor only stores the views that the implementation class
 * resolves.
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

public abstract class BlockCatalogBinding extends ViewDataBinding {
  @NonNull
  public final TextView catalogButtonGo;

  @NonNull
  public final ConstraintLayout catalogRoot;

  @NonNull
  public final RecyclerView catalogRv;

  @NonNull
  public final TextView catalogText;

  /**
   * The parameters follow the field order below; the implementation maps its slots onto them.
   */
  protected BlockCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView catalogButtonGo, ConstraintLayout catalogRoot, RecyclerView catalogRv,
      TextView catalogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogButtonGo = catalogButtonGo;
    this.catalogRoot = catalogRoot;
    this.catalogRv = catalogRv;
    this.catalogText = catalogText;
  }

  @NonNull
  public static BlockCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root itself; root still supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockCatalogBinding>inflateInternal(inflater, R.layout.block_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static BlockCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent layout params.
    return ViewDataBinding.<BlockCatalogBinding>inflateInternal(inflater, R.layout.block_catalog, null, false, component);
  }

  @NonNull
  public static BlockCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one. The cast relies on the layout
    // id choosing this class's implementation.
    return (BlockCatalogBinding)bind(component, view, R.layout.block_catalog);
  }
}

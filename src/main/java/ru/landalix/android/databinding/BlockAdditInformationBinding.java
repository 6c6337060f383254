/*
 * Typed entry points for the block_addit_information layout, plus four public views taken from it:
 * two ConstraintLayout containers, a RecyclerView and a TextView. The subclass constructor hands
 * those views in already cast, so they are set once and never change for the life of the binding.
 * The inflate overloads build the tree through ViewDataBinding.inflateInternal and the bind
 * overloads wrap an existing view; the shorter forms only supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take a component.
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
 * Data-binding base for block_addit_information; the Impl subclass supplies the view lookups.
 */
public abstract class BlockAdditInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout equipment;

  /**
   * Only the view is held here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final ConstraintLayout guarantee;

  @NonNull
  public final TextView guaranteeValue;

  /**
   * Argument order is equipment, equipmentList, guarantee, guaranteeValue; mixing up the two
   * ConstraintLayout arguments would still compile and silently swap them.
   */
  protected BlockAdditInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout equipment, RecyclerView equipmentList, ConstraintLayout guarantee, TextView guaranteeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipment = equipment;
    this.equipmentList = equipmentList;
    this.guarantee = guarantee;
    this.guaranteeValue = guaranteeValue;
  }

  @NonNull
  public static BlockAdditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockAdditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_addit_information, root, attachToRoot, component);
  }

  @NonNull
  public static BlockAdditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockAdditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_addit_information, null, false, component);
  }

  @NonNull
  public static BlockAdditInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockAdditInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlockAdditInformationBinding)bind(component, view, R.layout.block_addit_information);
  }
}

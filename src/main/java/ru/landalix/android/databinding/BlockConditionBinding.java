/*
 * Holds typed references to the fourteen views of the block_condition layout and provides static
 * factories to inflate or bind it. The layout groups its views into three sections (equipment,
 * guarantee and tradeIn), each with a container, an image, a title and a text view, all under one
 * LinearLayout. No layout variables are declared, so the class holds only views. Every factory
 * reaches ViewDataBinding.inflateInternal or the inherited bind with the block_condition layout
 * id, using DataBindingUtil's default component when none is given.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public abstract class BlockConditionBinding extends ViewDataBinding {
  /**
   * The root view, filled from slot 0 of the implementation's bindings array.
   */
  @NonNull
  public final ConstraintLayout additInfoRoot;

  /**
   * Container of the equipment section. Its image, text and title fields follow, and the guarantee
   * and tradeIn groups repeat the same four-view shape.
   */
  @NonNull
  public final ConstraintLayout equipment;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final TextView equipmentText;

  @NonNull
  public final TextView equipmentTitle;

  @NonNull
  public final ConstraintLayout guarantee;

  @NonNull
  public final ImageView guaranteeImage;

  @NonNull
  public final TextView guaranteeText;

  @NonNull
  public final TextView guaranteeTitle;

  /**
   * The LinearLayout in slot 1 of the implementation's id map.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout tradeIn;

  @NonNull
  public final ImageView tradeInImage;

  @NonNull
  public final TextView tradeInText;

  @NonNull
  public final TextView tradeInTitle;

  /**
   * The fourteen parameters follow the field order. The implementation's casts decide which slot
   * feeds each one, so keep the two in step when the layout changes.
   */
  protected BlockConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout additInfoRoot, ConstraintLayout equipment, ImageView equipmentImage,
      TextView equipmentText, TextView equipmentTitle, ConstraintLayout guarantee,
      ImageView guaranteeImage, TextView guaranteeText, TextView guaranteeTitle,
      LinearLayout linearLayout, ConstraintLayout tradeIn, ImageView tradeInImage,
      TextView tradeInText, TextView tradeInTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additInfoRoot = additInfoRoot;
    this.equipment = equipment;
    this.equipmentImage = equipmentImage;
    this.equipmentText = equipmentText;
    this.equipmentTitle = equipmentTitle;
    this.guarantee = guarantee;
    this.guaranteeImage = guaranteeImage;
    this.guaranteeText = guaranteeText;
    this.guaranteeTitle = guaranteeTitle;
    this.linearLayout = linearLayout;
    this.tradeIn = tradeIn;
    this.tradeInImage = tradeInImage;
    this.tradeInText = tradeInText;
    this.tradeInTitle = tradeInTitle;
  }

  @NonNull
  public static BlockConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves adding the returned root to the caller; root supplies layout
    // params only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockConditionBinding>inflateInternal(inflater, R.layout.block_condition, root, attachToRoot, component);
  }

  @NonNull
  public static BlockConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<BlockConditionBinding>inflateInternal(inflater, R.layout.block_condition, null, false, component);
  }

  @NonNull
  public static BlockConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from block_condition. The cast relies on the layout id
    // choosing this class's implementation.
    return (BlockConditionBinding)bind(component, view, R.layout.block_condition);
  }
}

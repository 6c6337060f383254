/*
 * Holds typed references to the five views of the block_characteristics layout and provides static
 * factories that inflate or bind it. The layout has no variables, so the class carries no state
 * beyond the views. Each factory overload reaches ViewDataBinding.inflateInternal or the inherited
 * bind with the block_characteristics layout id. The overloads without a component use
 * DataBindingUtil's default. The implementation class resolves the views and passes them to the
 * protected constructor.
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

public abstract class BlockCharacteristicsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyCharacteristics;

  @NonNull
  public final TextView buttonImei;

  @NonNull
  public final RecyclerView characteristicRv;

  @NonNull
  public final TextView characteristicText;

  /**
   * Filled from slot 1 of the implementation's id map. It comes last in the constructor because
   * the parameters follow field order rather than slot order.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Stores the views only; matching them to the layout is done by the caller's casts.
   */
  protected BlockCharacteristicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyCharacteristics, TextView buttonImei, RecyclerView characteristicRv,
      TextView characteristicText, ConstraintLayout constraintLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyCharacteristics = bodyCharacteristics;
    this.buttonImei = buttonImei;
    this.characteristicRv = characteristicRv;
    this.characteristicText = characteristicText;
    this.constraintLayout3 = constraintLayout3;
  }

  @NonNull
  public static BlockCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockCharacteristicsBinding>inflateInternal(inflater, R.layout.block_characteristics, root, attachToRoot, component);
  }

  @NonNull
  public static BlockCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent layout params.
    return ViewDataBinding.<BlockCharacteristicsBinding>inflateInternal(inflater, R.layout.block_characteristics, null, false, component);
  }

  @NonNull
  public static BlockCharacteristicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockCharacteristicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view. The cast depends on the layout id selecting this class's
    // implementation.
    return (BlockCharacteristicsBinding)bind(component, view, R.layout.block_characteristics);
  }
}

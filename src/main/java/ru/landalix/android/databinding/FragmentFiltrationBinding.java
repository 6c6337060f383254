/*
 * Holds a typed reference to each view of the fragment_filtration layout, plus the
 * CatalogListViewModel it is bound to, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_filtration, and they return a
 * concrete subclass such as FragmentFiltrationBindingImpl, which supplies the views through the
 * protected constructor. The view fields are final and set once. Only mViewModel changes
 * afterwards, through the abstract setViewModel, which the subclass turns into a rebind of the
 * checkbox.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel;

/**
 * Abstract because the subclass supplies setViewModel and the binding logic. Callers keep this
 * type and reach each view as a field instead of looking it up by id.
 */
public abstract class FragmentFiltrationBinding extends ViewDataBinding {
  @NonNull
  public final Button abort;

  @NonNull
  public final GradientButton accept;

  @NonNull
  public final RecyclerView another;

  @NonNull
  public final ConstraintLayout anotherLayout;

  @NonNull
  public final TextView anotherText;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final RecyclerView battery;

  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final ConstraintLayout body;

  /**
   * In FragmentFiltrationBindingImpl this is slot 0 of the mapped views, the root of the inflated
   * layout, whereas body is a separate container inside it.
   */
  @NonNull
  public final ConstraintLayout body2;

  @NonNull
  public final RecyclerView brand;

  @NonNull
  public final ConstraintLayout brandLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final ConstraintLayout buttons;

  /**
   * The only view here with a binding expression: FragmentFiltrationBindingImpl keeps its checked
   * state in two-way sync with the view model's availableOnly value.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxText2;

  @NonNull
  public final RecyclerView color;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final TextView costText;

  @NonNull
  public final RecyclerView delivery;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final RecyclerView extra;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final TextView fromValue;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView innerMemory;

  @NonNull
  public final ConstraintLayout innerMemoryLayout;

  @NonNull
  public final TextView innerMemoryText;

  @NonNull
  public final Guideline left;

  @NonNull
  public final RecyclerView model;

  @NonNull
  public final ConstraintLayout modelLayout;

  @NonNull
  public final TextView modelMore;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView os;

  @NonNull
  public final ConstraintLayout osLayout;

  @NonNull
  public final TextView osText;

  @NonNull
  public final RecyclerView pzu;

  @NonNull
  public final ConstraintLayout pzuLayout;

  @NonNull
  public final TextView pzuText;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final Guideline right;

  @NonNull
  public final RecyclerView screenSize;

  @NonNull
  public final ConstraintLayout screenSizeLayout;

  @NonNull
  public final TextView screenSizeText;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final RecyclerView techState;

  @NonNull
  public final ConstraintLayout techStateLayout;

  @NonNull
  public final TextView techStateText;

  @NonNull
  public final RecyclerView timeUse;

  @NonNull
  public final ConstraintLayout timeUseLayout;

  @NonNull
  public final TextView timeUseText;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView toValue;

  /**
   * A nested binding for the included toolbar_layout_back_h1 layout, not a View.
   * FragmentFiltrationBindingImpl invalidates it, rebinds it and hands it the lifecycle owner
   * together with this binding.
   */
  @NonNull
  public final ToolbarLayoutBackH1Binding toolbar;

  @NonNull
  public final RecyclerView visual;

  @NonNull
  public final ConstraintLayout visualLayout;

  @NonNull
  public final TextView visualText;

  @Bindable
  protected CatalogListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks
   * (FragmentFiltrationBindingImpl passes 2). The view parameters follow the alphabetical order of
   * the fields, and the subclass casts its mapped views in that same order. Changing one side
   * without the other assigns the wrong view to a field or fails with a ClassCastException.
   */
  protected FragmentFiltrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button abort, GradientButton accept, RecyclerView another, ConstraintLayout anotherLayout,
      TextView anotherText, Barrier barrier1, RecyclerView battery, ConstraintLayout batteryLayout,
      TextView batteryText, ConstraintLayout body, ConstraintLayout body2, RecyclerView brand,
      ConstraintLayout brandLayout, TextView brandText, ConstraintLayout buttons, CheckBox checkBox,
      TextView checkBoxText2, RecyclerView color, ConstraintLayout colorLayout, TextView colorText,
      ConstraintLayout costLayout, TextView costText, RecyclerView delivery,
      ConstraintLayout deliveryLayout, TextView deliveryText, RecyclerView extra,
      ConstraintLayout extraLayout, TextView extraText, ConstraintLayout fromLayout,
      TextView fromText, TextView fromValue, RecyclerView history, ConstraintLayout historyLayout,
      TextView historyText, RecyclerView innerMemory, ConstraintLayout innerMemoryLayout,
      TextView innerMemoryText, Guideline left, RecyclerView model, ConstraintLayout modelLayout,
      TextView modelMore, TextView modelText, NestedScrollView nestedScrollView, RecyclerView os,
      ConstraintLayout osLayout, TextView osText, RecyclerView pzu, ConstraintLayout pzuLayout,
      TextView pzuText, RangeSlider rangeSlider, Guideline right, RecyclerView screenSize,
      ConstraintLayout screenSizeLayout, TextView screenSizeText, RecyclerView tags,
      ConstraintLayout tagsLayout, TextView tagsText, RecyclerView techState,
      ConstraintLayout techStateLayout, TextView techStateText, RecyclerView timeUse,
      ConstraintLayout timeUseLayout, TextView timeUseText, ConstraintLayout toLayout,
      TextView toText, TextView toValue, ToolbarLayoutBackH1Binding toolbar, RecyclerView visual,
      ConstraintLayout visualLayout, TextView visualText) {
    // The base class must record the component, root and tracked-field count before any field is
    // used.
    super(_bindingComponent, _root, _localFieldCount);
    this.abort = abort;
    this.accept = accept;
    this.another = another;
    this.anotherLayout = anotherLayout;
    this.anotherText = anotherText;
    this.barrier1 = barrier1;
    this.battery = battery;
    this.batteryLayout = batteryLayout;
    this.batteryText = batteryText;
    this.body = body;
    this.body2 = body2;
    this.brand = brand;
    this.brandLayout = brandLayout;
    this.brandText = brandText;
    this.buttons = buttons;
    this.checkBox = checkBox;
    this.checkBoxText2 = checkBoxText2;
    this.color = color;
    this.colorLayout = colorLayout;
    this.colorText = colorText;
    this.costLayout = costLayout;
    this.costText = costText;
    this.delivery = delivery;
    this.deliveryLayout = deliveryLayout;
    this.deliveryText = deliveryText;
    this.extra = extra;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.fromLayout = fromLayout;
    this.fromText = fromText;
    this.fromValue = fromValue;
    this.history = history;
    this.historyLayout = historyLayout;
    this.historyText = historyText;
    this.innerMemory = innerMemory;
    this.innerMemoryLayout = innerMemoryLayout;
    this.innerMemoryText = innerMemoryText;
    this.left = left;
    this.model = model;
    this.modelLayout = modelLayout;
    this.modelMore = modelMore;
    this.modelText = modelText;
    this.nestedScrollView = nestedScrollView;
    this.os = os;
    this.osLayout = osLayout;
    this.osText = osText;
    this.pzu = pzu;
    this.pzuLayout = pzuLayout;
    this.pzuText = pzuText;
    this.rangeSlider = rangeSlider;
    this.right = right;
    this.screenSize = screenSize;
    this.screenSizeLayout = screenSizeLayout;
    this.screenSizeText = screenSizeText;
    this.tags = tags;
    this.tagsLayout = tagsLayout;
    this.tagsText = tagsText;
    this.techState = techState;
    this.techStateLayout = techStateLayout;
    this.techStateText = techStateText;
    this.timeUse = timeUse;
    this.timeUseLayout = timeUseLayout;
    this.timeUseText = timeUseText;
    this.toLayout = toLayout;
    this.toText = toText;
    this.toValue = toValue;
    this.toolbar = toolbar;
    this.visual = visual;
    this.visualLayout = visualLayout;
    this.visualText = visualText;
  }

  /**
   * The implementation registers the model for change callbacks, stores it in mViewModel and
   * schedules a rebind. Passing null makes the next rebind uncheck the checkbox.
   */
  public abstract void setViewModel(@Nullable CatalogListViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null. It neither triggers a rebind nor reads
   * anything from the views.
   */
  @Nullable
  public CatalogListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view. The
   * returned binding's getRoot() is the inflated layout's root view.
   */
  @NonNull
  public static FragmentFiltrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the created binding. inflateInternal inflates
   * R.layout.fragment_filtration and builds the binding from the resulting view tree.
   */
  @NonNull
  @Deprecated
  public static FragmentFiltrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltrationBinding>inflateInternal(inflater, R.layout.fragment_filtration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes get no parent LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentFiltrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiltrationBinding>inflateInternal(inflater, R.layout.fragment_filtration, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_filtration, instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentFiltrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns a plain ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentFiltrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFiltrationBinding)bind(component, view, R.layout.fragment_filtration);
  }
}

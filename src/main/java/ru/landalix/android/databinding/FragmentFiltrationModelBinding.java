/*
 * Holds typed references to the views of the fragment_filtration_model layout, with the same
 * inflate and bind factories as FragmentFiltrationBinding but no bound variable. The overloads
 * without a component forward to the deprecated ones, which inflate or bind
 * R.layout.fragment_filtration_model through ViewDataBinding. The toolbar field is the nested
 * binding of an included layout rather than a View. All fields are final and assigned once by the
 * protected constructor.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;

public abstract class FragmentFiltrationModelBinding extends ViewDataBinding {
  @NonNull
  public final Button abort;

  @NonNull
  public final GradientButton accept;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final Guideline left;

  @NonNull
  public final RecyclerView model;

  @NonNull
  public final Guideline right;

  @NonNull
  public final ToolbarLayoutBackH1Binding toolbar;

  /**
   * The parameters follow the alphabetical order of the fields. A subclass must pass its mapped
   * views in exactly this order, or the fields receive the wrong views.
   */
  protected FragmentFiltrationModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button abort, GradientButton accept, ConstraintLayout body,
      ConstraintLayout buttons, Guideline left, RecyclerView model, Guideline right,
      ToolbarLayoutBackH1Binding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abort = abort;
    this.accept = accept;
    this.body = body;
    this.buttons = buttons;
    this.left = left;
    this.model = model;
    this.right = right;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFiltrationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltrationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the model layout and builds the binding from the resulting view
    // tree, and the component is passed on to it.
    return ViewDataBinding.<FragmentFiltrationModelBinding>inflateInternal(inflater, R.layout.fragment_filtration_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltrationModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltrationModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout root receives no parent
    // LayoutParams.
    return ViewDataBinding.<FragmentFiltrationModelBinding>inflateInternal(inflater, R.layout.fragment_filtration_model, null, false, component);
  }

  @NonNull
  public static FragmentFiltrationModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltrationModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentFiltrationModelBinding)bind(component, view, R.layout.fragment_filtration_model);
  }
}

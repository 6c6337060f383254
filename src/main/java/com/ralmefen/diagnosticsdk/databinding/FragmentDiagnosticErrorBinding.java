/*
 * Connects the fragment_diagnostic_error layout to typed references for eighteen views under a
 * RelativeLayout root. These are text views, RelativeLayout and ConstraintLayout groups, and
 * DiagonalLayout containers from the SDK's views package. inflate turns the layout resource into a
 * view tree, can attach it to a parent, and hands the root to bind. bind resolves each child by id
 * in a fixed sequence, stops at the first absent one and throws a NullPointerException that names
 * it. Only when all eighteen resolve does it call the private constructor, so every public field
 * of a returned binding is non-null and final.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.DiagonalLayout;

public final class FragmentDiagnosticErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as DiagonalLayout, so the view under R.id.background must be of that class or bind fails
   * on the cast.
   */
  @NonNull
  public final DiagonalLayout background;

  @NonNull
  public final AppCompatTextView buyOrderDescription;

  /**
   * buyOrderTittle keeps the spelling of its id, buy_order_tittle. Renaming the field alone does
   * not change the lookup, which goes by the id.
   */
  @NonNull
  public final AppCompatTextView buyOrderTittle;

  @NonNull
  public final AppCompatTextView civiBalTech;

  @NonNull
  public final AppCompatTextView civiBalVisual;

  /**
   * A ConstraintLayout group. bind finds it by id just as it finds the leaf views.
   */
  @NonNull
  public final ConstraintLayout containerCiviBals;

  @NonNull
  public final AppCompatTextView descriptionVisualError;

  /**
   * downloadOrder and testFailContainer are RelativeLayouts, the same type as the root, but they
   * are separate views found by their own ids.
   */
  @NonNull
  public final RelativeLayout downloadOrder;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatTextView priceDescription;

  @NonNull
  public final AppCompatTextView ratingCivi;

  @NonNull
  public final AppCompatTextView secondTitleVisualSuccess;

  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final RelativeLayout testFailContainer;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  /**
   * The constructor takes nineteen positional parameters, several of them AppCompatTextView, so a
   * reordered argument in bind still compiles but puts a view in the wrong field. bind's call
   * lists them in field declaration order.
   */
  private FragmentDiagnosticErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull DiagonalLayout background, @NonNull AppCompatTextView buyOrderDescription,
      @NonNull AppCompatTextView buyOrderTittle, @NonNull AppCompatTextView civiBalTech,
      @NonNull AppCompatTextView civiBalVisual, @NonNull ConstraintLayout containerCiviBals,
      @NonNull AppCompatTextView descriptionVisualError, @NonNull RelativeLayout downloadOrder,
      @NonNull AppCompatTextView phoneDescription, @NonNull AppCompatTextView priceDescription,
      @NonNull AppCompatTextView ratingCivi, @NonNull AppCompatTextView secondTitleVisualSuccess,
      @NonNull DiagonalLayout techContainer, @NonNull AppCompatTextView techText,
      @NonNull RelativeLayout testFailContainer, @NonNull AppCompatTextView titleVisualSuccess,
      @NonNull DiagonalLayout visualContainer, @NonNull AppCompatTextView visualText) {
    this.rootView = rootView;
    this.background = background;
    this.buyOrderDescription = buyOrderDescription;
    this.buyOrderTittle = buyOrderTittle;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.containerCiviBals = containerCiviBals;
    this.descriptionVisualError = descriptionVisualError;
    this.downloadOrder = downloadOrder;
    this.phoneDescription = phoneDescription;
    this.priceDescription = priceDescription;
    this.ratingCivi = ratingCivi;
    this.secondTitleVisualSuccess = secondTitleVisualSuccess;
    this.techContainer = techContainer;
    this.techText = techText;
    this.testFailContainer = testFailContainer;
    this.titleVisualSuccess = titleVisualSuccess;
    this.visualContainer = visualContainer;
    this.visualText = visualText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diagnostic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the failure exit: a null lookup stores its id and breaks to the throw.
    // Falling through all eighteen checks reaches the return.
    missingId: {
      DiagonalLayout background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        id = R.id.background;
        break missingId;
      }

      AppCompatTextView buyOrderDescription = ViewBindings.findChildViewById(rootView, R.id.buy_order_description);
      if (buyOrderDescription == null) {
        id = R.id.buy_order_description;
        break missingId;
      }

      AppCompatTextView buyOrderTittle = ViewBindings.findChildViewById(rootView, R.id.buy_order_tittle);
      if (buyOrderTittle == null) {
        id = R.id.buy_order_tittle;
        break missingId;
      }

      AppCompatTextView civiBalTech = ViewBindings.findChildViewById(rootView, R.id.civi_bal_tech);
      if (civiBalTech == null) {
        id = R.id.civi_bal_tech;
        break missingId;
      }

      AppCompatTextView civiBalVisual = ViewBindings.findChildViewById(rootView, R.id.civi_bal_visual);
      if (civiBalVisual == null) {
        id = R.id.civi_bal_visual;
        break missingId;
      }

      ConstraintLayout containerCiviBals = ViewBindings.findChildViewById(rootView, R.id.container_civi_bals);
      if (containerCiviBals == null) {
        id = R.id.container_civi_bals;
        break missingId;
      }

      // Same id as the field of this name in the client-refused binding, but each binding searches
      // only below its own root.
      AppCompatTextView descriptionVisualError = ViewBindings.findChildViewById(rootView, R.id.description_visual_error);
      if (descriptionVisualError == null) {
        id = R.id.description_visual_error;
        break missingId;
      }

      RelativeLayout downloadOrder = ViewBindings.findChildViewById(rootView, R.id.download_order);
      if (downloadOrder == null) {
        id = R.id.download_order;
        break missingId;
      }

      AppCompatTextView phoneDescription = ViewBindings.findChildViewById(rootView, R.id.phone_description);
      if (phoneDescription == null) {
        id = R.id.phone_description;
        break missingId;
      }

      AppCompatTextView priceDescription = ViewBindings.findChildViewById(rootView, R.id.price_description);
      if (priceDescription == null) {
        id = R.id.price_description;
        break missingId;
      }

      AppCompatTextView ratingCivi = ViewBindings.findChildViewById(rootView, R.id.rating_civi);
      if (ratingCivi == null) {
        id = R.id.rating_civi;
        break missingId;
      }

      AppCompatTextView secondTitleVisualSuccess = ViewBindings.findChildViewById(rootView, R.id.second_title_visual_success);
      if (secondTitleVisualSuccess == null) {
        id = R.id.second_title_visual_success;
        break missingId;
      }

      // Lookups follow field declaration order, not layout order. With tech_container and
      // visual_container both absent, only tech_container is reported.
      DiagonalLayout techContainer = ViewBindings.findChildViewById(rootView, R.id.tech_container);
      if (techContainer == null) {
        id = R.id.tech_container;
        break missingId;
      }

      AppCompatTextView techText = ViewBindings.findChildViewById(rootView, R.id.tech_text);
      if (techText == null) {
        id = R.id.tech_text;
        break missingId;
      }

      RelativeLayout testFailContainer = ViewBindings.findChildViewById(rootView, R.id.test_fail_container);
      if (testFailContainer == null) {
        id = R.id.test_fail_container;
        break missingId;
      }

      AppCompatTextView titleVisualSuccess = ViewBindings.findChildViewById(rootView, R.id.title_visual_success);
      if (titleVisualSuccess == null) {
        id = R.id.title_visual_success;
        break missingId;
      }

      DiagonalLayout visualContainer = ViewBindings.findChildViewById(rootView, R.id.visual_container);
      if (visualContainer == null) {
        id = R.id.visual_container;
        break missingId;
      }

      // visual_text is checked last, so its absence is reported only when the seventeen earlier
      // views are all present.
      AppCompatTextView visualText = ViewBindings.findChildViewById(rootView, R.id.visual_text);
      if (visualText == null) {
        id = R.id.visual_text;
        break missingId;
      }

      // The root cast ties bind to a layout whose top-level view is a RelativeLayout; another root
      // type throws ClassCastException here.
      return new FragmentDiagnosticErrorBinding((RelativeLayout) rootView, background,
          buyOrderDescription, buyOrderTittle, civiBalTech, civiBalVisual, containerCiviBals,
          descriptionVisualError, downloadOrder, phoneDescription, priceDescription, ratingCivi,
          secondTitleVisualSuccess, techContainer, techText, testFailContainer, titleVisualSuccess,
          visualContainer, visualText);
    }
    // For example, a layout lacking rating_civi throws with a message ending in id/rating_civi,
    // the entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

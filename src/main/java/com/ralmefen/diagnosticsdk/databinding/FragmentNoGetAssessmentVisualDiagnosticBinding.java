/*
 * Binds the fragment_no_get_assessment_visual_diagnostic layout to sixteen typed child-view fields
 * and its RelativeLayout root. The fields are three DiagonalLayout containers, one
 * ConstraintLayout, one RelativeLayout and eleven text views. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by ID in a fixed order and either
 * returns a fully populated holder or throws naming the first missing view. No field can be null
 * after construction, so callers may use any of them without checks.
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

public final class FragmentNoGetAssessmentVisualDiagnosticBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; holds the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the DiagonalLayout from the project's views package. If the view found under this ID
   * has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiagonalLayout background;

  @NonNull
  public final AppCompatTextView buyOrderDescription;

  @NonNull
  public final AppCompatTextView buyOrderTittle;

  @NonNull
  public final AppCompatTextView civiBalTech;

  @NonNull
  public final AppCompatTextView civiBalVisual;

  /**
   * The only ConstraintLayout among the fields; found by ID like the rest, not taken from the
   * root.
   */
  @NonNull
  public final ConstraintLayout containerCiviBals;

  @NonNull
  public final AppCompatTextView descriptionWhenEndTwoMin;

  /**
   * A RelativeLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout downloadOrder;

  @NonNull
  public final AppCompatTextView phoneDescription;

  @NonNull
  public final AppCompatTextView ratingCivi;

  @NonNull
  public final AppCompatTextView secondTitleVisualSuccess;

  /**
   * Like background and visualContainer, this is a DiagonalLayout, so each of the three lookups
   * depends on the layout declaring that type for its ID.
   */
  @NonNull
  public final DiagonalLayout techContainer;

  @NonNull
  public final AppCompatTextView techText;

  @NonNull
  public final AppCompatTextView titleVisualSuccess;

  @NonNull
  public final DiagonalLayout visualContainer;

  @NonNull
  public final AppCompatTextView visualText;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentNoGetAssessmentVisualDiagnosticBinding(@NonNull RelativeLayout rootView,
      @NonNull DiagonalLayout background, @NonNull AppCompatTextView buyOrderDescription,
      @NonNull AppCompatTextView buyOrderTittle, @NonNull AppCompatTextView civiBalTech,
      @NonNull AppCompatTextView civiBalVisual, @NonNull ConstraintLayout containerCiviBals,
      @NonNull AppCompatTextView descriptionWhenEndTwoMin,
      @NonNull RelativeLayout downloadOrder, @NonNull AppCompatTextView phoneDescription,
      @NonNull AppCompatTextView ratingCivi, @NonNull AppCompatTextView secondTitleVisualSuccess,
      @NonNull DiagonalLayout techContainer, @NonNull AppCompatTextView techText,
      @NonNull AppCompatTextView titleVisualSuccess,
      @NonNull DiagonalLayout visualContainer,
      @NonNull AppCompatTextView visualText) {
    this.rootView = rootView;
    this.background = background;
    this.buyOrderDescription = buyOrderDescription;
    this.buyOrderTittle = buyOrderTittle;
    this.civiBalTech = civiBalTech;
    this.civiBalVisual = civiBalVisual;
    this.containerCiviBals = containerCiviBals;
    this.descriptionWhenEndTwoMin = descriptionWhenEndTwoMin;
    this.downloadOrder = downloadOrder;
    this.phoneDescription = phoneDescription;
    this.ratingCivi = ratingCivi;
    this.secondTitleVisualSuccess = secondTitleVisualSuccess;
    this.techContainer = techContainer;
    this.techText = techText;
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
  public static FragmentNoGetAssessmentVisualDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoGetAssessmentVisualDiagnosticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // rather than parent, and any attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_no_get_assessment_visual_diagnostic, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoGetAssessmentVisualDiagnosticBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the code after this block can always report which
    // view was missing. With sixteen lookups, the first null stops the search, and later views are
    // never looked up.
    missingId: {
      id = R.id.background;
      // findChildViewById searches beneath rootView by ID and returns null when nothing matches.
      // Its result is cast to the local variable's type.
      DiagonalLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buy_order_description;
      AppCompatTextView buyOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderDescription == null) {
        break missingId;
      }

      id = R.id.buy_order_tittle;
      AppCompatTextView buyOrderTittle = ViewBindings.findChildViewById(rootView, id);
      if (buyOrderTittle == null) {
        break missingId;
      }

      id = R.id.civi_bal_tech;
      AppCompatTextView civiBalTech = ViewBindings.findChildViewById(rootView, id);
      if (civiBalTech == null) {
        break missingId;
      }

      id = R.id.civi_bal_visual;
      AppCompatTextView civiBalVisual = ViewBindings.findChildViewById(rootView, id);
      if (civiBalVisual == null) {
        break missingId;
      }

      id = R.id.container_civi_bals;
      ConstraintLayout containerCiviBals = ViewBindings.findChildViewById(rootView, id);
      if (containerCiviBals == null) {
        break missingId;
      }

      id = R.id.description_when_end_two_min;
      AppCompatTextView descriptionWhenEndTwoMin = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWhenEndTwoMin == null) {
        break missingId;
      }

      id = R.id.download_order;
      RelativeLayout downloadOrder = ViewBindings.findChildViewById(rootView, id);
      if (downloadOrder == null) {
        break missingId;
      }

      id = R.id.phone_description;
      AppCompatTextView phoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneDescription == null) {
        break missingId;
      }

      id = R.id.rating_civi;
      AppCompatTextView ratingCivi = ViewBindings.findChildViewById(rootView, id);
      if (ratingCivi == null) {
        break missingId;
      }

      id = R.id.second_title_visual_success;
      AppCompatTextView secondTitleVisualSuccess = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleVisualSuccess == null) {
        break missingId;
      }

      id = R.id.tech_container;
      DiagonalLayout techContainer = ViewBindings.findChildViewById(rootView, id);
      if (techContainer == null) {
        break missingId;
      }

      id = R.id.tech_text;
      AppCompatTextView techText = ViewBindings.findChildViewById(rootView, id);
      if (techText == null) {
        break missingId;
      }

      id = R.id.title_visual_success;
      AppCompatTextView titleVisualSuccess = ViewBindings.findChildViewById(rootView, id);
      if (titleVisualSuccess == null) {
        break missingId;
      }

      id = R.id.visual_container;
      DiagonalLayout visualContainer = ViewBindings.findChildViewById(rootView, id);
      if (visualContainer == null) {
        break missingId;
      }

      id = R.id.visual_text;
      AppCompatTextView visualText = ViewBindings.findChildViewById(rootView, id);
      if (visualText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast fails with ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentNoGetAssessmentVisualDiagnosticBinding((RelativeLayout) rootView, background,
          buyOrderDescription, buyOrderTittle, civiBalTech, civiBalVisual, containerCiviBals,
          descriptionWhenEndTwoMin, downloadOrder, phoneDescription, ratingCivi,
          secondTitleVisualSuccess, techContainer, techText, titleVisualSuccess, visualContainer,
          visualText);
    }
    // For example, if ratingCivi is the first view that is absent, id is R.id.rating_civi, and the
    // exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

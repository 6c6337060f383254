/*
 * Binds the fragment_final_assessment_technical_condition layout to typed references: the root
 * RelativeLayout, a ConstraintLayout body, a ParallelogramTextView, a button and four text views.
 * inflate creates the tree and defers to bind. bind resolves each child by id in a fixed order and
 * either returns a fully populated holder or throws, naming the first missing view. The holder is
 * immutable after construction, so callers set text or listeners through its fields and place the
 * tree with getRoot.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.ralmefen.diagnosticsdk.views.ParallelogramTextView;

/**
 * A view binding class for the layout resource {@code fragment_final_assessment_technical_condition.xml}.
 */
public final class FragmentFinalAssessmentTechnicalConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ParallelogramTextView civiBalNumber;

  @NonNull
  public final AppCompatTextView landalixGradeDontBuy;

  @NonNull
  public final AppCompatButton dowloadOrder;

  @NonNull
  public final AppCompatTextView stopAssessment;

  @NonNull
  public final AppCompatTextView textAssessmentDescription;

  @NonNull
  public final AppCompatTextView titleAssessment;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentFinalAssessmentTechnicalConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout body, @NonNull ParallelogramTextView civiBalNumber,
      @NonNull AppCompatTextView landalixGradeDontBuy, @NonNull AppCompatButton dowloadOrder,
      @NonNull AppCompatTextView stopAssessment,
      @NonNull AppCompatTextView textAssessmentDescription,
      @NonNull AppCompatTextView titleAssessment) {
    this.rootView = rootView;
    this.body = body;
    this.civiBalNumber = civiBalNumber;
    this.landalixGradeDontBuy = landalixGradeDontBuy;
    this.dowloadOrder = dowloadOrder;
    this.stopAssessment = stopAssessment;
    this.textAssessmentDescription = textAssessmentDescription;
    this.titleAssessment = titleAssessment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalAssessmentTechnicalConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalAssessmentTechnicalConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView below does it, and throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_final_assessment_technical_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalAssessmentTechnicalConditionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step records the id before looking it up, so a break carries the id of the view that
    // was not found. The order here decides which id is reported when several are missing.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.civi_bal_number;
      // findChildViewById is generic, so the declared type is checked by a cast on assignment. A
      // view of another class with this id throws ClassCastException rather than returning null.
      ParallelogramTextView civiBalNumber = ViewBindings.findChildViewById(rootView, id);
      if (civiBalNumber == null) {
        break missingId;
      }

      id = R.id.landalix_grade_dont_buy;
      AppCompatTextView landalixGradeDontBuy = ViewBindings.findChildViewById(rootView, id);
      if (landalixGradeDontBuy == null) {
        break missingId;
      }

      id = R.id.dowload_order;
      AppCompatButton dowloadOrder = ViewBindings.findChildViewById(rootView, id);
      if (dowloadOrder == null) {
        break missingId;
      }

      id = R.id.stop_assessment;
      AppCompatTextView stopAssessment = ViewBindings.findChildViewById(rootView, id);
      if (stopAssessment == null) {
        break missingId;
      }

      id = R.id.text_assessment_description;
      AppCompatTextView textAssessmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (textAssessmentDescription == null) {
        break missingId;
      }

      id = R.id.title_assessment;
      AppCompatTextView titleAssessment = ViewBindings.findChildViewById(rootView, id);
      if (titleAssessment == null) {
        break missingId;
      }

      // The root cast is checked only here, after all seven children have resolved; a root of
      // another type throws ClassCastException.
      return new FragmentFinalAssessmentTechnicalConditionBinding((RelativeLayout) rootView, body,
          civiBalNumber, landalixGradeDontBuy, dowloadOrder, stopAssessment,
          textAssessmentDescription, titleAssessment);
    }
    // Only reached via break missingId, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

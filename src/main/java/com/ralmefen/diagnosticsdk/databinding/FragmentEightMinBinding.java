/*
 * Binds the fragment_eight_min layout to typed view references. inflate builds the view tree, can
 * add it to a parent, and passes the root to bind. bind looks up five required children by id and
 * stores them, with the root, in final fields. Each call produces a new holder; nothing is cached.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentEightMinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView countDownTimerEightMin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView supportLinkButton;

  @NonNull
  public final AppCompatTextView waitEstimateProgress;

  @NonNull
  public final AppCompatTextView waitEstimateProgressDescription;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private FragmentEightMinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView countDownTimerEightMin, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView supportLinkButton,
      @NonNull AppCompatTextView waitEstimateProgress,
      @NonNull AppCompatTextView waitEstimateProgressDescription) {
    this.rootView = rootView;
    this.countDownTimerEightMin = countDownTimerEightMin;
    this.progressBar = progressBar;
    this.supportLinkButton = supportLinkButton;
    this.waitEstimateProgress = waitEstimateProgress;
    this.waitEstimateProgressDescription = waitEstimateProgressDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEightMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEightMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters for the root. Attaching
    // happens below, so attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.fragment_eight_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEightMinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the block. So the error
    // names only the earliest missing view, even when several are absent.
    missingId: {
      id = R.id.count_down_timer_eight_min;
      AppCompatTextView countDownTimerEightMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerEightMin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.support_link_button;
      AppCompatTextView supportLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (supportLinkButton == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress;
      AppCompatTextView waitEstimateProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgress == null) {
        break missingId;
      }

      id = R.id.wait_estimate_progress_description;
      AppCompatTextView waitEstimateProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (waitEstimateProgressDescription == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentEightMinBinding((RelativeLayout) rootView, countDownTimerEightMin,
          progressBar, supportLinkButton, waitEstimateProgress, waitEstimateProgressDescription);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

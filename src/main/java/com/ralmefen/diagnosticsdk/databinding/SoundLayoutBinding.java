/*
 * Wraps sound_layout, a RelativeLayout with six MaterialButtons, a LinearLayout container and four
 * AppCompatTextViews. The inflate overloads inflate detached, optionally add the view to the
 * parent, and hand it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one missing, throwing NullPointerException with that view's resource name. A
 * SoundLayoutBinding therefore exists only when all eleven views were found. The view references
 * are final and set once in the private constructor.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.google.android.material.button.MaterialButton;

public final class SoundLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are ordered alphabetically, so fiveValue sits between firstValue and fourthValue. The
   * constructor and bind use the same order, and six arguments share the MaterialButton type, so a
   * swapped position would compile and silently bind the wrong button.
   */
  @NonNull
  public final MaterialButton firstValue;

  @NonNull
  public final MaterialButton fiveValue;

  @NonNull
  public final MaterialButton fourthValue;

  @NonNull
  public final LinearLayout mainButtonContainer;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatTextView repeatButton;

  @NonNull
  public final MaterialButton secondValue;

  @NonNull
  public final MaterialButton sixValue;

  @NonNull
  public final AppCompatTextView speakerTitleText;

  @NonNull
  public final MaterialButton thirdValue;

  @NonNull
  public final AppCompatTextView timerToStart;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private SoundLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton firstValue,
      @NonNull MaterialButton fiveValue, @NonNull MaterialButton fourthValue,
      @NonNull LinearLayout mainButtonContainer, @NonNull AppCompatTextView missingTest,
      @NonNull AppCompatTextView repeatButton, @NonNull MaterialButton secondValue,
      @NonNull MaterialButton sixValue, @NonNull AppCompatTextView speakerTitleText,
      @NonNull MaterialButton thirdValue, @NonNull AppCompatTextView timerToStart) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.fiveValue = fiveValue;
    this.fourthValue = fourthValue;
    this.mainButtonContainer = mainButtonContainer;
    this.missingTest = missingTest;
    this.repeatButton = repeatButton;
    this.secondValue = secondValue;
    this.sixValue = sixValue;
    this.speakerTitleText = speakerTitleText;
    this.thirdValue = thirdValue;
    this.timerToStart = timerToStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout itself. It is then added manually.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical field order, not the numeric order of the names. Example: if
    // five_value and six_value are both absent, the search stops at five_value, the second check,
    // and the message names it. id always holds the id of the view being checked, so the code
    // after the block reports the right one.
    missingId: {
      id = R.id.first_value;
      MaterialButton firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.five_value;
      MaterialButton fiveValue = ViewBindings.findChildViewById(rootView, id);
      if (fiveValue == null) {
        break missingId;
      }

      id = R.id.fourth_value;
      MaterialButton fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.main_button_container;
      LinearLayout mainButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonContainer == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.repeat_button;
      AppCompatTextView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.second_value;
      MaterialButton secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.six_value;
      MaterialButton sixValue = ViewBindings.findChildViewById(rootView, id);
      if (sixValue == null) {
        break missingId;
      }

      id = R.id.speaker_title_text;
      AppCompatTextView speakerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (speakerTitleText == null) {
        break missingId;
      }

      id = R.id.third_value;
      MaterialButton thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.timer_to_start;
      AppCompatTextView timerToStart = ViewBindings.findChildViewById(rootView, id);
      if (timerToStart == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new SoundLayoutBinding((RelativeLayout) rootView, firstValue, fiveValue, fourthValue,
          mainButtonContainer, missingTest, repeatButton, secondValue, sixValue, speakerTitleText,
          thirdValue, timerToStart);
    }
    // Resolves the failing id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

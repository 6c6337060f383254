/*
 * Wraps speaker_microphone_layout, a RelativeLayout holding three AppCompatTextViews, a Material
 * CircularProgressIndicator and a plain TextView. Inflation always happens detached, is followed
 * by an optional manual addView, and then goes to bind. bind looks up the five children by id and
 * throws NullPointerException naming the first one missing, so a constructed instance has every
 * view present.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SpeakerMicrophoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView morseTitle;

  /**
   * A CircularProgressIndicator from the Material Components library, not a framework ProgressBar.
   */
  @NonNull
  public final CircularProgressIndicator progressbar;

  @NonNull
  public final AppCompatTextView timerToStart;

  @NonNull
  public final AppCompatTextView tvMissingTest;

  @NonNull
  public final TextView tvTestTimer;

  private SpeakerMicrophoneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView morseTitle, @NonNull CircularProgressIndicator progressbar,
      @NonNull AppCompatTextView timerToStart, @NonNull AppCompatTextView tvMissingTest,
      @NonNull TextView tvTestTimer) {
    this.rootView = rootView;
    this.morseTitle = morseTitle;
    this.progressbar = progressbar;
    this.timerToStart = timerToStart;
    this.tvMissingTest = tvMissingTest;
    this.tvTestTimer = tvTestTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerMicrophoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is created without a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerMicrophoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout itself, then adds it to the parent only
    // when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.speaker_microphone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerMicrophoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run morse_title, progressbar, timer_to_start, tvMissingTest, then tvTestTimer, and
    // the first absent one ends the search.
    missingId: {
      id = R.id.morse_title;
      AppCompatTextView morseTitle = ViewBindings.findChildViewById(rootView, id);
      if (morseTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircularProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // timer_to_start is the same R.id constant that sound_layout uses. findChildViewById
      // searches only below rootView, so another layout using the id does not interfere.
      id = R.id.timer_to_start;
      AppCompatTextView timerToStart = ViewBindings.findChildViewById(rootView, id);
      if (timerToStart == null) {
        break missingId;
      }

      id = R.id.tvMissingTest;
      AppCompatTextView tvMissingTest = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingTest == null) {
        break missingId;
      }

      id = R.id.tvTestTimer;
      TextView tvTestTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTimer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SpeakerMicrophoneLayoutBinding((RelativeLayout) rootView, morseTitle, progressbar,
          timerToStart, tvMissingTest, tvTestTimer);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

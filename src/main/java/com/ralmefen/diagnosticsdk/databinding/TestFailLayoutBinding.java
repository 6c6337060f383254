/*
 * Gives typed access to the views of the test_fail_layout resource, with one final field per view
 * so callers need no lookups of their own. Either inflate overload parses the layout and passes
 * its root to bind. bind finds ten child views by id in a fixed order and only then calls the
 * private constructor. Every instance therefore holds all ten views plus a root that must be a
 * ConstraintLayout. If any id is absent, bind throws and no partial binding is ever built.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class TestFailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alertTestFail;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView descriptionFailTest;

  @NonNull
  public final AppCompatImageView imageTestFail;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatTextView moveToSettings;

  /**
   * Held as a ConstraintLayout, so code using it gets container methods rather than
   * progress-widget ones. The view with id progress_bar must be of that class.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final AppCompatButton repeatTestButton;

  @NonNull
  public final RelativeLayout testFailContainer;

  @NonNull
  public final AppCompatTextView titleFailTest;

  private TestFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alertTestFail, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView descriptionFailTest, @NonNull AppCompatImageView imageTestFail,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatTextView moveToSettings,
      @NonNull ConstraintLayout progressBar, @NonNull AppCompatButton repeatTestButton,
      @NonNull RelativeLayout testFailContainer, @NonNull AppCompatTextView titleFailTest) {
    this.rootView = rootView;
    this.alertTestFail = alertTestFail;
    this.closeButton = closeButton;
    this.descriptionFailTest = descriptionFailTest;
    this.imageTestFail = imageTestFail;
    this.missingTest = missingTest;
    this.moveToSettings = moveToSettings;
    this.progressBar = progressBar;
    this.repeatTestButton = repeatTestButton;
    this.testFailContainer = testFailContainer;
    this.titleFailTest = titleFailTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while parent can still
    // supply layout parameters. Attachment happens by hand in the next step, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.test_fail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the first view not
    // found. For example, if alert_test_fail and close_button resolve but description_fail_test
    // does not, id equals R.id.description_fail_test when the block is left.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path below. The ids after it are then never searched.
    missingId: {
      id = R.id.alert_test_fail;
      AppCompatTextView alertTestFail = ViewBindings.findChildViewById(rootView, id);
      if (alertTestFail == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_fail_test;
      AppCompatTextView descriptionFailTest = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFailTest == null) {
        break missingId;
      }

      id = R.id.image_test_fail;
      AppCompatImageView imageTestFail = ViewBindings.findChildViewById(rootView, id);
      if (imageTestFail == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.move_to_settings;
      AppCompatTextView moveToSettings = ViewBindings.findChildViewById(rootView, id);
      if (moveToSettings == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.repeat_test_button;
      AppCompatButton repeatTestButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatTestButton == null) {
        break missingId;
      }

      id = R.id.test_fail_container;
      RelativeLayout testFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (testFailContainer == null) {
        break missingId;
      }

      id = R.id.title_fail_test;
      AppCompatTextView titleFailTest = ViewBindings.findChildViewById(rootView, id);
      if (titleFailTest == null) {
        break missingId;
      }

      return new TestFailLayoutBinding((ConstraintLayout) rootView, alertTestFail, closeButton,
          descriptionFailTest, imageTestFail, missingTest, moveToSettings, progressBar,
          repeatTestButton, testFailContainer, titleFailTest);
    }
    // Turns the numeric id into its full resource name so the message is readable. If the id has
    // no resource entry, getResourceName throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the fragment_camera_front layout to typed references for its camera preview, a button
 * and two text views. inflate creates the view tree, can attach it to a parent, and hands the root
 * to bind. bind is the only caller of the private constructor. It resolves the four children in a
 * fixed order and returns a binding only if all are present, so callers can use the public fields
 * without null checks. A missing child ends in a NullPointerException that carries that id's
 * resource name.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentCameraFrontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewView frontCameraView;

  @NonNull
  public final AppCompatButton missingTest;

  @NonNull
  public final AppCompatTextView timeToStart;

  @NonNull
  public final AppCompatTextView titleText;

  private FragmentCameraFrontBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView frontCameraView, @NonNull AppCompatButton missingTest,
      @NonNull AppCompatTextView timeToStart, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.frontCameraView = frontCameraView;
    this.missingTest = missingTest;
    this.timeToStart = timeToStart;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the parent only supplies
    // layout params here. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_camera_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFrontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order front_cameraView, missing_test, time_to_start, title_text.
      // If both time_to_start and title_text are absent, only time_to_start is reported, because
      // the first miss breaks out.
      PreviewView frontCameraView = ViewBindings.findChildViewById(rootView, R.id.front_cameraView);
      if (frontCameraView == null) {
        id = R.id.front_cameraView;
        break missingId;
      }

      AppCompatButton missingTest = ViewBindings.findChildViewById(rootView, R.id.missing_test);
      if (missingTest == null) {
        id = R.id.missing_test;
        break missingId;
      }

      AppCompatTextView timeToStart = ViewBindings.findChildViewById(rootView, R.id.time_to_start);
      if (timeToStart == null) {
        id = R.id.time_to_start;
        break missingId;
      }

      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs the layout's top-level view to be one
      // and throws ClassCastException otherwise.
      return new FragmentCameraFrontBinding((RelativeLayout) rootView, frontCameraView,
          missingTest, timeToStart, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

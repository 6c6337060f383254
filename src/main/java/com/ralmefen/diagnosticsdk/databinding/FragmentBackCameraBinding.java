/*
 * View binding for the back-camera layout: a RelativeLayout root with a title text, a CameraX
 * PreviewView, a button and a time text. inflate always inflates without attaching, adds the view
 * to the parent if asked, and then calls bind. bind looks up each required child by ID and throws
 * NullPointerException naming the first ID it cannot find.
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

public final class FragmentBackCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView backCameraTitle;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final AppCompatButton missingTest;

  @NonNull
  public final AppCompatTextView timeToStart;

  private FragmentBackCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView backCameraTitle, @NonNull PreviewView cameraView,
      @NonNull AppCompatButton missingTest, @NonNull AppCompatTextView timeToStart) {
    this.rootView = rootView;
    this.backCameraTitle = backCameraTitle;
    this.cameraView = cameraView;
    this.missingTest = missingTest;
    this.timeToStart = timeToStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its RelativeLayout cast. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_back_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing ID.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.back_camera_title;
      AppCompatTextView backCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (backCameraTitle == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatButton missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.time_to_start;
      AppCompatTextView timeToStart = ViewBindings.findChildViewById(rootView, id);
      if (timeToStart == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentBackCameraBinding((RelativeLayout) rootView, backCameraTitle, cameraView,
          missingTest, timeToStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its package:type/name form for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

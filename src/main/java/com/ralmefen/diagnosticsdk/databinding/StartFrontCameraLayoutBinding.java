/*
 * Wraps start_front_camera_layout, a RelativeLayout with two AppCompatTextViews. The inflate
 * overloads create the layout detached, add it to the parent only when requested, and go through
 * bind. bind finds both children by id or throws NullPointerException naming the absent one, so
 * instances hold non-null views.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class StartFrontCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView startButton;

  @NonNull
  public final AppCompatTextView titleFrontCamera;

  private StartFrontCameraLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView startButton, @NonNull AppCompatTextView titleFrontCamera) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.titleFrontCamera = titleFrontCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartFrontCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartFrontCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. It is added
    // manually afterwards, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.start_front_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartFrontCameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // start_button is checked before title_front_camera. When both are missing, the message names
    // start_button.
    missingId: {
      id = R.id.start_button;
      AppCompatTextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title_front_camera;
      AppCompatTextView titleFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (titleFrontCamera == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new StartFrontCameraLayoutBinding((RelativeLayout) rootView, startButton,
          titleFrontCamera);
    }
    // Looks up the readable resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

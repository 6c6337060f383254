/*
 * Gives typed fields for three views of the volume_up_layout resource, missingTest,
 * pressedButtonImage and volumeButtonsTitleText, plus its RelativeLayout root. The fields and
 * lookup order match VolumeDownLayoutBinding, but inflation reads R.layout.volume_up_layout. bind
 * checks every id before constructing, so a binding is never built with one of its views absent.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class VolumeUpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView pressedButtonImage;

  @NonNull
  public final AppCompatTextView volumeButtonsTitleText;

  /**
   * Private, with bind as the only caller, so bind's checks are the only thing keeping these
   * fields non-null.
   */
  private VolumeUpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatImageView pressedButtonImage,
      @NonNull AppCompatTextView volumeButtonsTitleText) {
    this.rootView = rootView;
    this.missingTest = missingTest;
    this.pressedButtonImage = pressedButtonImage;
    this.volumeButtonsTitleText = volumeButtonsTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. Attachment, if requested, follows
    // by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.volume_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeUpLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.pressed_button_image;
      AppCompatImageView pressedButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pressedButtonImage == null) {
        break missingId;
      }

      id = R.id.volume_buttons_title_text;
      AppCompatTextView volumeButtonsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (volumeButtonsTitleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when all three children were found.
      return new VolumeUpLayoutBinding((RelativeLayout) rootView, missingTest, pressedButtonImage,
          volumeButtonsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

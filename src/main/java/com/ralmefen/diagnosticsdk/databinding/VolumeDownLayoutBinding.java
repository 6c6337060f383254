/*
 * Exposes the missingTest text, pressedButtonImage image and volumeButtonsTitleText text of the
 * volume_down_layout resource over a RelativeLayout root. Instances come only from bind, called
 * directly or through either inflate overload. bind finds the three ids in order and builds the
 * binding only when all are present; otherwise it throws with the absent id's name.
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

public final class VolumeDownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView pressedButtonImage;

  @NonNull
  public final AppCompatTextView volumeButtonsTitleText;

  private VolumeDownLayoutBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Shortcut for inflate(inflater, null, false): the root is returned detached, with no parent to
   * resolve layout parameters against.
   */
  @NonNull
  public static VolumeDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.volume_down_layout, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the value passed to bind
    // as the layout root. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeDownLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with pressed_button_image absent, id ends as
    // R.id.pressed_button_image and volume_buttons_title_text is never searched.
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

      return new VolumeDownLayoutBinding((RelativeLayout) rootView, missingTest, pressedButtonImage,
          volumeButtonsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the back_button_layout tree in typed fields: a RelativeLayout root with a subtitle text, a
 * missing_test text and a phone image. inflate creates the tree from the layout and passes it to
 * bind. bind checks the three children in order and returns the holder only when each is present;
 * otherwise it throws NullPointerException with the name of the first missing id.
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

public final class BackButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView backButtonSubtitleText;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView phone;

  private BackButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView backButtonSubtitleText, @NonNull AppCompatTextView missingTest,
      @NonNull AppCompatImageView phone) {
    this.rootView = rootView;
    this.backButtonSubtitleText = backButtonSubtitleText;
    this.missingTest = missingTest;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching leaves attachment to this method;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.back_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackButtonLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup, so after a break it names the view just tried; for
    // example, if only phone is absent, the message ends with the phone id's resource name.
    missingId: {
      id = R.id.back_button_subtitle_text;
      AppCompatTextView backButtonSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSubtitleText == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even when all
      // children are found.
      return new BackButtonLayoutBinding((RelativeLayout) rootView, backButtonSubtitleText,
          missingTest, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the NFC-active layout, exposing its missing_test text, NFC icon and NFC title text as
 * typed fields. Inflation and binding are separate steps: inflate builds the tree and optionally
 * attaches it, then bind verifies each child id in the order missing_test, nfc_icon,
 * nfc_title_text before creating the object. A view lacking any of them is rejected with a
 * NullPointerException.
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

public final class NfcActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView nfcIcon;

  @NonNull
  public final AppCompatTextView nfcTitleText;

  private NfcActiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatImageView nfcIcon,
      @NonNull AppCompatTextView nfcTitleText) {
    this.rootView = rootView;
    this.missingTest = missingTest;
    this.nfcIcon = nfcIcon;
    this.nfcTitleText = nfcTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attachment happens separately below, which
    // keeps root pointing at the layout's own root.
    View root = inflater.inflate(R.layout.nfc_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcActiveLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingBinding: {
      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingBinding;
      }

      id = R.id.nfc_icon;
      // The looked-up view's type is inferred from this assignment, so a view with this id that is
      // not an AppCompatImageView fails with ClassCastException rather than the missing-view
      // message.
      AppCompatImageView nfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcIcon == null) {
        break missingBinding;
      }

      id = R.id.nfc_title_text;
      AppCompatTextView nfcTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nfcTitleText == null) {
        break missingBinding;
      }

      return new NfcActiveLayoutBinding((RelativeLayout) rootView, missingTest, nfcIcon,
          nfcTitleText);
    }
    // Reached only through a break, so id names the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

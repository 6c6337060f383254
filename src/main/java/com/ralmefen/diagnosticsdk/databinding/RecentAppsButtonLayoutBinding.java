/*
 * Binds the recent apps button layout, exposing its missing_test text, phone image and a
 * TextViewWithImages title as typed fields. inflate builds the tree and optionally attaches it,
 * then bind checks missing_test, phone and rButton_tittle in that order. It throws
 * NullPointerException for the first one not found, so every field of a constructed binding refers
 * to a view that was found.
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
import com.ralmefen.diagnosticsdk.views.TextViewWithImages;

public final class RecentAppsButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView missingTest;

  @NonNull
  public final AppCompatImageView phone;

  @NonNull
  public final TextViewWithImages rButtonTittle;

  private RecentAppsButtonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView missingTest, @NonNull AppCompatImageView phone,
      @NonNull TextViewWithImages rButtonTittle) {
    this.rootView = rootView;
    this.missingTest = missingTest;
    this.phone = phone;
    this.rButtonTittle = rButtonTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentAppsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentAppsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root that bind expects; the
    // parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.recent_apps_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentAppsButtonLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingBinding: {
      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingBinding;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingBinding;
      }

      id = R.id.rButton_tittle;
      // The result is cast to TextViewWithImages by this assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view message.
      TextViewWithImages rButtonTittle = ViewBindings.findChildViewById(rootView, id);
      if (rButtonTittle == null) {
        break missingBinding;
      }

      return new RecentAppsButtonLayoutBinding((RelativeLayout) rootView, missingTest, phone,
          rButtonTittle);
    }
    // Reached only via a break. For example, with missing_test and phone found but rButton_tittle
    // absent, id is R.id.rButton_tittle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

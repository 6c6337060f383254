/*
 * Gives typed access to the two views of the test_success_layout resource, a description text and
 * an image, under a RelativeLayout root. Both inflate overloads parse the layout and pass its root
 * to bind. bind finds the two views by id and builds the binding only if both exist; otherwise it
 * throws with the absent id's resource name.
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

public final class TestSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTestResult;

  @NonNull
  public final AppCompatImageView testSuccessCircleImg;

  private TestSuccessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionTestResult,
      @NonNull AppCompatImageView testSuccessCircleImg) {
    this.rootView = rootView;
    this.descriptionTestResult = descriptionTestResult;
    this.testSuccessCircleImg = testSuccessCircleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null, and bind still receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.test_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSuccessLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so a break at the test_success_circle_img lookup reports that id
    // and not description_test_result.
    int id;
    missingId: {
      id = R.id.description_test_result;
      AppCompatTextView descriptionTestResult = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTestResult == null) {
        break missingId;
      }

      id = R.id.test_success_circle_img;
      AppCompatImageView testSuccessCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (testSuccessCircleImg == null) {
        break missingId;
      }

      return new TestSuccessLayoutBinding((RelativeLayout) rootView, descriptionTestResult,
          testSuccessCircleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_missing_test_list layout, whose root is a RelativeLayout, to four typed child
 * views, one of them a RecyclerView. inflate hands the inflated root to bind. bind looks up each
 * child by id in order and throws naming the first missing one; otherwise it returns a complete
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentMissingTestListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the root to that type, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton goToTests;

  @NonNull
  public final RecyclerView listMissingTests;

  @NonNull
  public final AppCompatTextView mainTitle;

  @NonNull
  public final AppCompatTextView missingTest;

  private FragmentMissingTestListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton goToTests, @NonNull RecyclerView listMissingTests,
      @NonNull AppCompatTextView mainTitle, @NonNull AppCompatTextView missingTest) {
    this.rootView = rootView;
    this.goToTests = goToTests;
    this.listMissingTests = listMissingTests;
    this.mainTitle = mainTitle;
    this.missingTest = missingTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachToParent alone decides below whether parent receives the
    // root; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_missing_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingTestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id naming it, skipping the later lookups.
    missingId: {
      id = R.id.go_to_tests;
      AppCompatButton goToTests = ViewBindings.findChildViewById(rootView, id);
      if (goToTests == null) {
        break missingId;
      }

      id = R.id.list_missing_tests;
      RecyclerView listMissingTests = ViewBindings.findChildViewById(rootView, id);
      if (listMissingTests == null) {
        break missingId;
      }

      id = R.id.main_title;
      AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws if the root is not a
      // RelativeLayout.
      return new FragmentMissingTestListBinding((RelativeLayout) rootView, goToTests,
          listMissingTests, mainTitle, missingTest);
    }
    // If go_to_tests is absent, the message ends with :id/go_to_tests after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

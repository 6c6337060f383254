/*
 * Binds the bluetooth_scanning_fail_layout tree, a RelativeLayout root with three text views, to
 * typed fields. inflate builds the tree from the layout and calls bind. bind looks up not_work,
 * retrySearchButton and test_description_failed in that order. It builds the holder only when all
 * three are present, and otherwise throws NullPointerException naming the first missing id.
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

public final class BluetoothScanningFailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView notWork;

  @NonNull
  public final AppCompatTextView retrySearchButton;

  @NonNull
  public final AppCompatTextView testDescriptionFailed;

  private BluetoothScanningFailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView notWork, @NonNull AppCompatTextView retrySearchButton,
      @NonNull AppCompatTextView testDescriptionFailed) {
    this.rootView = rootView;
    this.notWork = notWork;
    this.retrySearchButton = retrySearchButton;
    this.testDescriptionFailed = testDescriptionFailed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothScanningFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothScanningFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attachment is done separately;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_scanning_fail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothScanningFailLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id, so a break reports the view just tried; for example, a
    // missing retrySearchButton yields a message with that id's resource name, and
    // test_description_failed is then never checked.
    missingId: {
      id = R.id.not_work;
      AppCompatTextView notWork = ViewBindings.findChildViewById(rootView, id);
      if (notWork == null) {
        break missingId;
      }

      id = R.id.retrySearchButton;
      AppCompatTextView retrySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (retrySearchButton == null) {
        break missingId;
      }

      id = R.id.test_description_failed;
      AppCompatTextView testDescriptionFailed = ViewBindings.findChildViewById(rootView, id);
      if (testDescriptionFailed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new BluetoothScanningFailLayoutBinding((RelativeLayout) rootView, notWork,
          retrySearchButton, testDescriptionFailed);
    }
    // getResourceName converts the stored id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the microphone screen's inflated root together with its description header and
 * missing_test text views. inflate creates the view tree and passes it to bind, which resolves
 * description_header and then missing_test, throwing NullPointerException naming the first id not
 * found; only a full match reaches the constructor.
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

public final class MicrophoneFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionHeader;

  @NonNull
  public final AppCompatTextView missingTest;

  private MicrophoneFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView descriptionHeader, @NonNull AppCompatTextView missingTest) {
    this.rootView = rootView;
    this.descriptionHeader = descriptionHeader;
    this.missingTest = missingTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrophoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.microphone_fragment, parent, false);
    // When attachToParent is true the parent must not be null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrophoneFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If description_header is present but missing_test is absent, the break leaves id at
    // R.id.missing_test, so the message names missing_test rather than the header.
    missingBinding: {
      id = R.id.description_header;
      AppCompatTextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingBinding;
      }

      id = R.id.missing_test;
      AppCompatTextView missingTest = ViewBindings.findChildViewById(rootView, id);
      if (missingTest == null) {
        break missingBinding;
      }

      return new MicrophoneFragmentBinding((RelativeLayout) rootView, descriptionHeader,
          missingTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

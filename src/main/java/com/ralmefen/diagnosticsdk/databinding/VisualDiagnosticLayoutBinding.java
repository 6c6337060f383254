/*
 * Exposes the character_visual_diagnostic text view of the visual_diagnostic_layout resource and
 * its RelativeLayout root. bind looks up only that one id and fills containerVisualDiagnostic with
 * the root itself, so getRoot and containerVisualDiagnostic always return the same object. Both
 * inflate overloads parse the layout and hand the root to bind.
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

public final class VisualDiagnosticLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView characterVisualDiagnostic;

  /**
   * Same instance as rootView, so changes made through this field act on the whole inflated
   * layout.
   */
  @NonNull
  public final RelativeLayout containerVisualDiagnostic;

  private VisualDiagnosticLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView characterVisualDiagnostic,
      @NonNull RelativeLayout containerVisualDiagnostic) {
    this.rootView = rootView;
    this.characterVisualDiagnostic = characterVisualDiagnostic;
    this.containerVisualDiagnostic = containerVisualDiagnostic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualDiagnosticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualDiagnosticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. The root is added by hand when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.visual_diagnostic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualDiagnosticLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.character_visual_diagnostic;
      AppCompatTextView characterVisualDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (characterVisualDiagnostic == null) {
        break missingId;
      }

      // The root layout itself serves as the container
      RelativeLayout containerVisualDiagnostic = (RelativeLayout) rootView;

      return new VisualDiagnosticLayoutBinding((RelativeLayout) rootView, characterVisualDiagnostic,
          containerVisualDiagnostic);
    }
    // Reached only when character_visual_diagnostic is absent, since that is the one lookup that
    // can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

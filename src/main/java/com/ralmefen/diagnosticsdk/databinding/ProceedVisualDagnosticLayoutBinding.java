/*
 * Binds the proceed visual diagnostic layout, exposing its not_work and proceed_diagnostic_title
 * text views. The two inflate overloads build and optionally attach the tree, then bind looks up
 * not_work first and proceed_diagnostic_title second. The first view not found ends binding with a
 * NullPointerException naming its id, and an instance is made only when both exist.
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

public final class ProceedVisualDagnosticLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView notWork;

  @NonNull
  public final AppCompatTextView proceedDiagnosticTitle;

  private ProceedVisualDagnosticLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView notWork, @NonNull AppCompatTextView proceedDiagnosticTitle) {
    this.rootView = rootView;
    this.notWork = notWork;
    this.proceedDiagnosticTitle = proceedDiagnosticTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProceedVisualDagnosticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProceedVisualDagnosticLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proceed_visual_dagnostic_layout, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProceedVisualDagnosticLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If both views are absent, only not_work is reported, since the break happens at its lookup
    // before proceed_diagnostic_title is tried.
    missingBinding: {
      id = R.id.not_work;
      AppCompatTextView notWork = ViewBindings.findChildViewById(rootView, id);
      if (notWork == null) {
        break missingBinding;
      }

      id = R.id.proceed_diagnostic_title;
      AppCompatTextView proceedDiagnosticTitle = ViewBindings.findChildViewById(rootView, id);
      if (proceedDiagnosticTitle == null) {
        break missingBinding;
      }

      return new ProceedVisualDagnosticLayoutBinding((RelativeLayout) rootView, notWork,
          proceedDiagnosticTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

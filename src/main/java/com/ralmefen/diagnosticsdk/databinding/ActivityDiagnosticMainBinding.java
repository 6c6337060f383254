/*
 * Holds typed references to the views of activity_diagnostic_main: a close button image, a
 * FrameLayout container, a header counter text, a header LinearLayout and a ProgressBar, all under
 * a ConstraintLayout root. inflate builds the view tree from the layout and hands it to bind. bind
 * resolves the five children in a fixed order and either returns a new holder or throws
 * NullPointerException with the resource name of the first one it could not find. The holder keeps
 * no state beyond these references, so each instance belongs to the single tree it was bound to.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class ActivityDiagnosticMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final AppCompatTextView headerCounter;

  @NonNull
  public final LinearLayout mainHeader;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityDiagnosticMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout containerMain,
      @NonNull AppCompatTextView headerCounter, @NonNull LinearLayout mainHeader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerMain = containerMain;
    this.headerCounter = headerCounter;
    this.mainHeader = mainHeader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosticMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosticMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_diagnostic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosticMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The lookups run close_button, container_main, header_counter, main_header, then progressBar;
    // the first absent view stops the chain, so later views are never checked.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_main;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.header_counter;
      AppCompatTextView headerCounter = ViewBindings.findChildViewById(rootView, id);
      if (headerCounter == null) {
        break missingId;
      }

      id = R.id.main_header;
      LinearLayout mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityDiagnosticMainBinding((ConstraintLayout) rootView, closeButton,
          containerMain, headerCounter, mainHeader, progressBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_need_second_phone layout, exposing its root both through getRoot and as body,
 * along with three TextViews. inflate forwards the inflated root to bind. bind casts the root,
 * looks up each text view by id, and throws naming the first one that is absent.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentNeedSecondPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView decondText;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView mainText;

  private FragmentNeedSecondPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull TextView decondText, @NonNull TextView later,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.body = body;
    this.decondText = decondText;
    this.later = later;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeedSecondPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeedSecondPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the branch below does any attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_need_second_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeedSecondPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing id is checked.
    missingId: {
      // The root layout itself serves as the body view.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.decond_text;
      TextView decondText = ViewBindings.findChildViewById(rootView, id);
      if (decondText == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // rootView and body are the same reference here.
      return new FragmentNeedSecondPhoneBinding((ConstraintLayout) rootView, body, decondText,
          later, mainText);
    }
    // For example, a layout lacking decond_text stops at the first lookup and reports a name
    // ending in :id/decond_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

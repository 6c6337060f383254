/*
 * Wraps the item_characteristics_more layout and exposes its root ConstraintLayout and the
 * TextViews more, name and value as typed fields. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id and either returns a binding or throws with the
 * first id it could not find. The private constructor sets each field once, so a binding stays
 * tied to one view tree.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.landalix.android.R;

/**
 * Holds the views of item_characteristics_more, found by id under its root.
 */
public final class ItemCharacteristicsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemCharacteristicsMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more, @NonNull TextView name, @NonNull TextView value) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacteristicsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacteristicsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets the inflater take layout params from
    // it. addView attaches afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_characteristics_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacteristicsMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on break it holds the missing view's id. For example, with
    // more found but name absent, the message names R.id.name.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCharacteristicsMoreBinding((ConstraintLayout) rootView, more, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_tag layout, whose root is a DiagonalLayout holding one TextView
 * with id text. Inflation passes the root to bind, which throws a NullPointerException naming the
 * id if text is missing.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.DiagonalLayout;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final DiagonalLayout rootView;

  @NonNull
  public final TextView text;

  private ItemTagBinding(@NonNull DiagonalLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public DiagonalLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. It is attached below when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a DiagonalLayout.
      return new ItemTagBinding((DiagonalLayout) rootView, text);
    }
    // Reached only through the break, with id still R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the catalog item's views without data binding. inflate creates item_catalog and passes its
 * root to bind, which looks up the image by id and fails with the missing id's resource name. The
 * root is kept twice, once for getRoot and once as the public rootView field, both the same
 * DiagonalLayout.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.DiagonalLayout;

/**
 * Holds the views of item_catalog, found by id under its root.
 */
public final class ItemCatalogBinding implements ViewBinding {
  @NonNull
  private final DiagonalLayout rootView_;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final DiagonalLayout rootView;

  private ItemCatalogBinding(@NonNull DiagonalLayout rootView_, @NonNull ImageView imageView10, @NonNull DiagonalLayout rootView) {
    this.rootView_ = rootView_;
    this.imageView10 = imageView10;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DiagonalLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      // A missing view ends the block and leads to the exception below rather than a null field.
      if (imageView10 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DiagonalLayout.
      DiagonalLayout rootView2 = (DiagonalLayout) rootView;

      return new ItemCatalogBinding((DiagonalLayout) rootView, imageView10, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

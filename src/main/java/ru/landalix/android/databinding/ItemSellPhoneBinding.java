/*
 * Holds typed references to the views of the item_sell_phone layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * barrier, continue_button2, name and price in that order and throws a NullPointerException naming
 * the first one it cannot find. Once built, the instance never changes.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.views.GradientButton;

import ru.landalix.android.R;

public final class ItemSellPhoneBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind puts the same ConstraintLayout here and in rootView, so both
   * fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GradientButton continueButton2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout rootView;

  private ItemSellPhoneBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
      @NonNull GradientButton continueButton2, @NonNull TextView name, @NonNull TextView price,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.continueButton2 = continueButton2;
    this.name = name;
    this.price = price;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSellPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent type
    // without attaching; the attach happens below.
    View root = inflater.inflate(R.layout.item_sell_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // only price is absent, the first three views were found and the message names R.id.price.
    missingId: {
      id = R.id.barrier;
      Barrier Barrier = ViewBindings.findChildViewById(rootView, id);
      if (Barrier == null) {
        break missingId;
      }

      id = R.id.continue_button2;
      GradientButton continueButton2 = ViewBindings.findChildViewById(rootView, id);
      if (continueButton2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all four lookups succeed.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ItemSellPhoneBinding((ConstraintLayout) rootView, Barrier, continueButton2, name,
          price, rootView2);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_imei_enter layout so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a root inflated
 * elsewhere. bind looks up fourteen child views in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first id it could not find. Instances hold
 * nothing but these final references, so one binding corresponds to one inflated view tree.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmefen.diagnosticsdk.R;

public final class FragmentImeiEnterBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a ConstraintLayout because bind casts it to that type;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, from the lookup in bind that
   * uses the matching id.
   */
  @NonNull
  public final ConstraintLayout containerInputImei;

  @NonNull
  public final LinearLayoutCompat containerPartOneImei;

  @NonNull
  public final LinearLayoutCompat containerPartTwoImei;

  @NonNull
  public final AppCompatTextView descriptionPartOneImei;

  @NonNull
  public final AppCompatTextView descriptionPartTwoImei;

  @NonNull
  public final AppCompatButton goNextToBuyOrder;

  @NonNull
  public final AppCompatTextView howKnowImeiTittle;

  @NonNull
  public final ConstraintLayout imeiInstructionContainer;

  @NonNull
  public final AppCompatEditText inputImei;

  @NonNull
  public final AppCompatTextView inputImeiError;

  @NonNull
  public final AppCompatTextView numberOneImei;

  @NonNull
  public final AppCompatTextView numberTwoImei;

  @NonNull
  public final AppCompatTextView titleImei;

  @NonNull
  public final AppCompatTextView titleInputImei;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked each
   * argument for null.
   */
  private FragmentImeiEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerInputImei,
      @NonNull LinearLayoutCompat containerPartOneImei,
      @NonNull LinearLayoutCompat containerPartTwoImei,
      @NonNull AppCompatTextView descriptionPartOneImei,
      @NonNull AppCompatTextView descriptionPartTwoImei,
      @NonNull AppCompatButton goNextToBuyOrder, @NonNull AppCompatTextView howKnowImeiTittle,
      @NonNull ConstraintLayout imeiInstructionContainer,
      @NonNull AppCompatEditText inputImei, @NonNull AppCompatTextView inputImeiError,
      @NonNull AppCompatTextView numberOneImei, @NonNull AppCompatTextView numberTwoImei,
      @NonNull AppCompatTextView titleImei, @NonNull AppCompatTextView titleInputImei) {
    this.rootView = rootView;
    this.containerInputImei = containerInputImei;
    this.containerPartOneImei = containerPartOneImei;
    this.containerPartTwoImei = containerPartTwoImei;
    this.descriptionPartOneImei = descriptionPartOneImei;
    this.descriptionPartTwoImei = descriptionPartTwoImei;
    this.goNextToBuyOrder = goNextToBuyOrder;
    this.howKnowImeiTittle = howKnowImeiTittle;
    this.imeiInstructionContainer = imeiInstructionContainer;
    this.inputImei = inputImei;
    this.inputImeiError = inputImeiError;
    this.numberOneImei = numberOneImei;
    this.numberTwoImei = numberTwoImei;
    this.titleImei = titleImei;
    this.titleInputImei = titleInputImei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImeiEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImeiEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the branch below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_imei_enter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImeiEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id just tried,
    // so the code after the block knows which view was absent. Lookups after the first missing one
    // are never run.
    missingId: {
      id = R.id.container_input_imei;
      // findChildViewById searches the views under rootView; a null result means the tree has no
      // view with this id.
      ConstraintLayout containerInputImei = ViewBindings.findChildViewById(rootView, id);
      if (containerInputImei == null) {
        break missingId;
      }

      id = R.id.container_part_one_imei;
      LinearLayoutCompat containerPartOneImei = ViewBindings.findChildViewById(rootView, id);
      if (containerPartOneImei == null) {
        break missingId;
      }

      id = R.id.container_part_two_imei;
      LinearLayoutCompat containerPartTwoImei = ViewBindings.findChildViewById(rootView, id);
      if (containerPartTwoImei == null) {
        break missingId;
      }

      id = R.id.description_part_one_imei;
      AppCompatTextView descriptionPartOneImei = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPartOneImei == null) {
        break missingId;
      }

      id = R.id.description_part_two_imei;
      AppCompatTextView descriptionPartTwoImei = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPartTwoImei == null) {
        break missingId;
      }

      id = R.id.go_next_to_buy_order;
      AppCompatButton goNextToBuyOrder = ViewBindings.findChildViewById(rootView, id);
      if (goNextToBuyOrder == null) {
        break missingId;
      }

      id = R.id.how_know_imei_tittle;
      AppCompatTextView howKnowImeiTittle = ViewBindings.findChildViewById(rootView, id);
      if (howKnowImeiTittle == null) {
        break missingId;
      }

      id = R.id.imei_instruction_container;
      ConstraintLayout imeiInstructionContainer = ViewBindings.findChildViewById(rootView, id);
      if (imeiInstructionContainer == null) {
        break missingId;
      }

      id = R.id.input_imei;
      AppCompatEditText inputImei = ViewBindings.findChildViewById(rootView, id);
      if (inputImei == null) {
        break missingId;
      }

      id = R.id.input_imei_error;
      AppCompatTextView inputImeiError = ViewBindings.findChildViewById(rootView, id);
      if (inputImeiError == null) {
        break missingId;
      }

      id = R.id.number_one_imei;
      AppCompatTextView numberOneImei = ViewBindings.findChildViewById(rootView, id);
      if (numberOneImei == null) {
        break missingId;
      }

      id = R.id.number_two_imei;
      AppCompatTextView numberTwoImei = ViewBindings.findChildViewById(rootView, id);
      if (numberTwoImei == null) {
        break missingId;
      }

      id = R.id.title_imei;
      AppCompatTextView titleImei = ViewBindings.findChildViewById(rootView, id);
      if (titleImei == null) {
        break missingId;
      }

      id = R.id.title_input_imei;
      AppCompatTextView titleInputImei = ViewBindings.findChildViewById(rootView, id);
      if (titleInputImei == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentImeiEnterBinding((ConstraintLayout) rootView, containerInputImei,
          containerPartOneImei, containerPartTwoImei, descriptionPartOneImei,
          descriptionPartTwoImei, goNextToBuyOrder, howKnowImeiTittle, imeiInstructionContainer,
          inputImei, inputImeiError, numberOneImei, numberTwoImei, titleImei, titleInputImei);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // input_imei were absent, the message would end with the app package followed by
    // :id/input_imei.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

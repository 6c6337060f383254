/*
 * Gives typed access to a layout whose root is a Material TextInputLayout wrapping a
 * TextInputEditText. inflate hands the inflated view to bind, which finds the edit field by id and
 * throws if it is missing. Otherwise bind returns a binding whose root field and getRoot both
 * refer to the same TextInputLayout.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.landalix.android.R;

public final class CustomFloatEditTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout root;

  private CustomFloatEditTextBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout root) {
    this.rootView = rootView;
    this.editText = editText;
    this.root = root;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFloatEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFloatEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards, so root is the layout itself.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_float_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFloatEditTextBinding bind(@NonNull View rootView) {
    TextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
    if (editText == null) {
      // The message carries the resource name of the missing id rather than its number.
      String missingId = rootView.getResources().getResourceName(R.id.edit_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a TextInputLayout; any other root type throws ClassCastException here.
    TextInputLayout root = (TextInputLayout) rootView;

    return new CustomFloatEditTextBinding((TextInputLayout) rootView, editText, root);
  }
}

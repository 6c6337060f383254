/*
 * Concrete binding for the rating dialog. The constructor maps the layout's views into a six-slot
 * array, passes them to the base class and schedules a first rebind. setVariable sends the two
 * known variable ids to the typed setters and returns false for any other id. The setters only
 * store the value in the base-class fields, and executeBindings only clears the dirty flags.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public class DialogFragmentApplicationEvaluationBindingImpl extends DialogFragmentApplicationEvaluationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array that mapBindings returns. The root takes slot 0, so these five
    // ids plus the root fill its 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView4, 1);
    sViewsWithIds.put(R.id.rate_text, 2);
    sViewsWithIds.put(R.id.ratingBar, 3);
    sViewsWithIds.put(R.id.skip_button, 4);
    sViewsWithIds.put(R.id.rate_button, 5);
  }

  public DialogFragmentApplicationEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogFragmentApplicationEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, rateButton is
    // bindings[5] and rootView is bindings[0], as the id table assigns.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RatingBar) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to 0.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Starts true and is cleared only when neither id matches, so the caller learns whether this
    // layout owns the variable.
    boolean variableSet = true;
    // 8 is the isClickable variable id, 6 is the error variable id
    if (8 == variableId) {
      // The cast throws ClassCastException if a non-Boolean is passed for this id; null passes
      // through unchanged.
      setIsClickable((Boolean) variable);
    }
    else if (6 == variableId) {
      setError((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsClickable(@Nullable Boolean IsClickable) {
    this.mIsClickable = IsClickable;
  }

  @Override
  public void setError(@Nullable Boolean Error) {
    this.mError = Error;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the success dialog. Its constructor fills a three-slot array with the root
 * and the two text views, keeps the root privately and requests a first rebind. setVariable
 * accepts the error and isClickable variables by id and stores them. executeBindings and
 * hasPendingBindings only clear and test the dirty-flag word.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

public class DialogFragmentApplicationEvaluationSucessBindingImpl extends DialogFragmentApplicationEvaluationSucessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The root holds slot 0, so these two ids take slots 1 and 2 of the 3 allocated in the
    // constructor.
    sViewsWithIds.put(R.id.textView14, 1);
    sViewsWithIds.put(R.id.textView15, 2);
  }
  /**
   * The root ConstraintLayout is kept here because the base class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogFragmentApplicationEvaluationSucessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogFragmentApplicationEvaluationSucessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.landalix.android.presentation.custom_view.DiagonalTextView) bindings[1]
        , (ru.landalix.android.presentation.custom_view.DiagonalTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root layout once mapBindings has run.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to a nonzero value and schedules executeBindings, so a new binding reports
    // pending work until that runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // 8 is the isClickable variable id, 6 is the error variable id
    if (8 == variableId) {
      setIsClickable((Boolean) variable);
    }
    else if (6 == variableId) {
      setError((Boolean) variable);
    }
    else {
      // Any id other than the two recognized ones leaves the binding untouched, and the method
      // returns false.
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
      // Resetting to 0 is what makes hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives two views of a dialog layout from the Boolean variables isClickable and error. Each
 * setter stores its value, ORs in its own dirty bit, notifies listeners under the same id that
 * setVariable accepts, and requests a rebind. executeBindings later takes and clears the flags
 * under the lock, unboxes only the values whose bits are set, and writes the accept button and the
 * error text. The constructor ends with invalidateAll, so the first pass writes both views.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.FloatEditText;
import ru.landalix.android.presentation.custom_view.GradientButton;

/**
 * Binds isClickable to the accept button and error to the visibility of the error text; bits 0-1
 * track them and bit 2 forces a full rebind.
 */
public class DialogFragmentConfigBindingImpl extends DialogFragmentConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views reached by id fill slots 3 to 7. Slot 0 is the root, and slots 1 and 2 are found
    // through their tags.
    sViewsWithIds.put(R.id.view, 3);
    sViewsWithIds.put(R.id.textView5, 4);
    sViewsWithIds.put(R.id.delivery_to_the_courier, 5);
    sViewsWithIds.put(R.id.code, 6);
    sViewsWithIds.put(R.id.progressbar, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogFragmentConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven views indexed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogFragmentConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (GradientButton) bindings[1]
        , (FloatEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (CircularProgressIndicator) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (View) bindings[3]
        );
    // Only tag-located views have their tags cleared; views found by id keep theirs.
    this.accept.setTag(null);
    this.errorText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit 0x4. Both masks in executeBindings, 0x5 and 0x6, include
        // it, so both views are rewritten.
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
    // A value that is not a Boolean throws ClassCastException here; null is accepted and later
    // unboxes to false.
    if (8 == variableId) {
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
    synchronized(this) {
      // ORing keeps bits other setters have set until executeBindings clears them all at once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setError(@Nullable Boolean Error) {
    this.mError = Error;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets a fresh
      // bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isClickable = mIsClickable;
    Boolean error = mError;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsClickable = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxError = false;
    int errorVisibleGone = 0;

    // Example: after only setIsClickable, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is
    // zero, so only the button is updated and the error text keeps its current visibility.
    if ((dirtyFlags & 0x5L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isClickable)
        androidxDatabindingViewDataBindingSafeUnboxIsClickable = ViewDataBinding.safeUnbox(isClickable);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(error)
        androidxDatabindingViewDataBindingSafeUnboxError = ViewDataBinding.safeUnbox(error);
      if ((dirtyFlags & 0x6L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxError) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read androidx.databinding.ViewDataBinding.safeUnbox(error) ? View.VISIBLE : View.GONE
        errorVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxError) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      this.accept.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsClickable);
      // Both calls take the same unboxed value, so a null or false isClickable leaves the button
      // neither clickable nor enabled.
      this.accept.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsClickable);
    }
    // A true error shows the text; false or null hides it with GONE, which also removes it from
    // the layout.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1

      this.errorText.setVisibility(errorVisibleGone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isClickable
      flag 1 (0x2L): error
      flag 2 (0x4L): null
      flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(error) ? View.VISIBLE : View.GONE
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(error) ? View.VISIBLE : View.GONE
  flag mapping end*/
}

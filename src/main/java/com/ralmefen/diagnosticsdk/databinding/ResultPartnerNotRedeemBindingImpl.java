/*
 * Binds result_partner_not_redeem. The constructor collects the layout's views into an array by
 * slot index, passes them to the base class, and schedules a first binding pass. The isSelfBuyout
 * variable arrives through setIsSelfBuyout, or through setVariable with BR.isSelfBuyout; both set
 * a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the object lock. When the variable bit or the invalidate-all bit is set, it hides
 * containerCiviBals and ratingCivi for a self buyout and shows them otherwise. After construction,
 * mDirtyFlags is only read or written inside synchronized(this), because setters and the binding
 * pass can run on different threads.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class ResultPartnerNotRedeemBindingImpl extends ResultPartnerNotRedeemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body, 3);
    sViewsWithIds.put(R.id.title_container, 4);
    sViewsWithIds.put(R.id.title_visual_success, 5);
    sViewsWithIds.put(R.id.second_title_visual_success, 6);
    sViewsWithIds.put(R.id.test_fail_container, 7);
    sViewsWithIds.put(R.id.description_visual_error, 8);
    sViewsWithIds.put(R.id.visual_container, 9);
    sViewsWithIds.put(R.id.visual_text, 10);
    sViewsWithIds.put(R.id.civi_bal_visual, 11);
    sViewsWithIds.put(R.id.background, 12);
    sViewsWithIds.put(R.id.tech_container, 13);
    sViewsWithIds.put(R.id.tech_text, 14);
    sViewsWithIds.put(R.id.civi_bal_tech, 15);
    sViewsWithIds.put(R.id.phone_description, 16);
    sViewsWithIds.put(R.id.download_order, 17);
    sViewsWithIds.put(R.id.buy_order_tittle, 18);
    sViewsWithIds.put(R.id.buy_order_description, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ResultPartnerNotRedeemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the array size: the highest slot used is 19, so 19 + 1 slots are needed for the three
    // tagged views plus the 17 views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ResultPartnerNotRedeemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot that sViewsWithIds, or the tag order, gave that view, in the base
    // constructor's parameter order. Changing a slot number in either place without the other
    // binds the wrong view. 0 local fields matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0
      , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (android.widget.RelativeLayout) bindings[17]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[13]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
      );
    // Clears the tags on the three views that were located through tags rather than ids.
    this.containerCiviBals.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ratingCivi.setTag(null);
    // Associates this binding with root, so DataBindingUtil can return this binding when asked
    // about that view.
    setRootTag(root);
    // Schedules the first pass. mIsSelfBuyout is still false then, so the two views start VISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit from the flag mapping below. Assigning it replaces any
      // pending bits, which loses nothing, because executeBindings treats 0x1 and 0x2 alike.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a change that executeBindings has not consumed yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.isSelfBuyout; other ids change nothing and return false. The
    // (boolean) cast unboxes, so a null throws NullPointerException and a non-Boolean throws
    // ClassCastException.
    boolean variableSet = true;
    if (BR.isSelfBuyout == variableId) {
      setIsSelfBuyout((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelfBuyout(boolean IsSelfBuyout) {
    // Stores the value, then sets bit 0x1. notifyPropertyChanged informs listeners on
    // BR.isSelfBuyout, and requestRebind schedules executeBindings, which reads mIsSelfBuyout
    // again.
    this.mIsSelfBuyout = IsSelfBuyout;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelfBuyout);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during the pass sets a
    // new bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isSelfBuyout = mIsSelfBuyout;
    int isSelfBuyoutAndroidViewViewGONEIsSelfBuyoutAndroidViewViewVISIBLE = 0;

    // 0x3 is 0x1 | 0x2, so the pass runs after a variable change or after invalidateAll. Example:
    // setIsSelfBuyout(true) leaves dirtyFlags at 0x1, 0x1 & 0x3 = 1, and both views become GONE.
    if ((dirtyFlags & 0x3L) != 0) {



        if (isSelfBuyout) {
            // Bits 0x8 and 0x4 record which branch was taken; nothing later in this method reads
            // them.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      // GONE hides the views and frees their space; VISIBLE shows them.
      if(isSelfBuyout) {
            isSelfBuyoutAndroidViewViewGONEIsSelfBuyoutAndroidViewViewVISIBLE = android.view.View.GONE;
        }
        else {
            isSelfBuyoutAndroidViewViewGONEIsSelfBuyoutAndroidViewViewVISIBLE = android.view.View.VISIBLE;
        }
    }
    // Uses the same mask as the block above, so views are touched only when a value was computed
    // there. When neither bit is set, the initial 0 is never applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.containerCiviBals.setVisibility(isSelfBuyoutAndroidViewViewGONEIsSelfBuyoutAndroidViewViewVISIBLE);
      this.ratingCivi.setVisibility(isSelfBuyoutAndroidViewViewGONEIsSelfBuyoutAndroidViewViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSelfBuyout
      flag 1 (0x2L): null
      flag 2 (0x4L): isSelfBuyout ? android.view.View.GONE : android.view.View.VISIBLE
      flag 3 (0x8L): isSelfBuyout ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}

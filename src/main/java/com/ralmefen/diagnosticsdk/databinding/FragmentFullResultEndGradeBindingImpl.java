/*
 * Concrete binding for fragment_full_result_end_grade that turns the two boolean variables into
 * view visibility. The constructor maps the layout's views into a twenty-slot array, passes them
 * to the base class and calls invalidateAll. Setters, called directly or through setVariable,
 * store a value, set its dirty bit and request a rebind. executeBindings then snapshots and clears
 * the bits and updates only the views whose input changed: isPriceVisible drives
 * containerPriceAndDescription; isSelfBuyout drives civiGradePhone, containerCiviBals and
 * maxGrade. The dirty mask is the state shared between the two paths, and each method reads or
 * writes it under synchronized(this).
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class FragmentFullResultEndGradeBindingImpl extends FragmentFullResultEndGradeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 to 4
     * have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    // Bit 0: isPriceVisible, bit 1: isSelfBuyout, bit 2: full rebind requested.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.title_assessment, 6);
        sViewsWithIds.put(R.id.preliminary_price, 7);
        sViewsWithIds.put(R.id.price_variant, 8);
        sViewsWithIds.put(R.id.landalix_defined_model, 9);
        sViewsWithIds.put(R.id.visual_container, 10);
        sViewsWithIds.put(R.id.visual_text, 11);
        sViewsWithIds.put(R.id.civi_bal_visual, 12);
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.tech_container, 14);
        sViewsWithIds.put(R.id.tech_text, 15);
        sViewsWithIds.put(R.id.civi_bal_tech, 16);
        sViewsWithIds.put(R.id.get_end_price, 17);
        sViewsWithIds.put(R.id.go_to_visual_button, 18);
        sViewsWithIds.put(R.id.dowload_order, 19);
    }

    public FragmentFullResultEndGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one slot for each index from 0 to 19 read by the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFullResultEndGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot index, not by parameter order. The 0 is the count of
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // These five views occupy slots 0 to 4, the ones missing from sViewsWithIds. Their tags
        // are cleared after mapping, and setRootTag then ties the root view to this binding.
        this.civiGradePhone.setTag(null);
        this.containerCiviBals.setTag(null);
        this.containerPriceAndDescription.setTag(null);
        this.maxGrade.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-rebind bit, so the first pass computes
        // every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone is enough, because every test in
                // executeBindings also includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the full-rebind bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids change nothing and return false. A null variable for a known id fails with
        // NullPointerException when it is unboxed to boolean.
        if (BR.isPriceVisible == variableId) {
            setIsPriceVisible((boolean) variable);
        }
        else if (BR.isSelfBuyout == variableId) {
            setIsSelfBuyout((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPriceVisible(boolean IsPriceVisible) {
        // Stored before the dirty bit is set under the lock, so a pass that clears this bit reads
        // the new value.
        this.mIsPriceVisible = IsPriceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules executeBindings instead of touching the view
        // immediately.
        notifyPropertyChanged(BR.isPriceVisible);
        super.requestRebind();
    }
    @Override
    public void setIsSelfBuyout(boolean IsSelfBuyout) {
        this.mIsSelfBuyout = IsSelfBuyout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSelfBuyout);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during this pass sets its bit
            // again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPriceVisible = mIsPriceVisible;
        int ComponentBEIsPriceVisibleViewVISIBLEViewGONE = 0;
        int ComponentBEIsSelfBuyoutViewGONEViewVISIBLE = 0;
        boolean isSelfBuyout = mIsSelfBuyout;

        // 0x5 is bit 0 or the full-rebind bit. Example: after only setIsSelfBuyout(true),
        // dirtyFlags is 0x2, so this block is skipped and containerPriceAndDescription keeps its
        // current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(isPriceVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // true gives VISIBLE and false gives GONE, so a hidden price container takes no
                // space in the layout.
                ComponentBEIsPriceVisibleViewVISIBLEViewGONE = ((isPriceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isSelfBuyout) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Inverted relative to the price flag: true gives GONE, false gives VISIBLE.
                ComponentBEIsSelfBuyoutViewGONEViewVISIBLE = ((isSelfBuyout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Trace after invalidateAll with both flags at their default false: dirtyFlags is 0x4 and
        // both masks match. The three views below become VISIBLE and the price container becomes
        // GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.civiGradePhone.setVisibility(ComponentBEIsSelfBuyoutViewGONEViewVISIBLE);
            this.containerCiviBals.setVisibility(ComponentBEIsSelfBuyoutViewGONEViewVISIBLE);
            this.maxGrade.setVisibility(ComponentBEIsSelfBuyoutViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerPriceAndDescription.setVisibility(ComponentBEIsPriceVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}

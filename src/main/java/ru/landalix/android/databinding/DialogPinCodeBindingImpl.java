/*
 * Turns the isError value into a visibility for the dialog's error text and defers all view work
 * to executeBindings. setIsError and invalidateAll only mark dirty bits under the object lock and
 * call requestRebind; executeBindings takes and clears those bits in one step, then picks VISIBLE
 * or GONE and applies it to mboundView1. The constructor maps the layout's five views into an
 * array, passes three to the base class, keeps the root and the error text, and then invalidates
 * so the first pass runs.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds isError to the visibility of the error line; bit 0 tracks it and bit 1 forces a full
 * rebind. BR names no isError id, so setVariable sets nothing and the setter notifies no property.
 */
public class DialogPinCodeBindingImpl extends DialogPinCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the array slots for the views found by id, 2 to 4; slots 0 and 1, the root and the
        // error text, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.codeEditText, 2);
        sViewsWithIds.put(ru.landalix.android.R.id.acceptButton, 3);
        sViewsWithIds.put(ru.landalix.android.R.id.declineButton, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the highest slot, 4, plus one, so slots 0 to 4 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked, which is also
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ru.landalix.android.presentation.custom_view.GradientButton) bindings[3]
            , (ru.landalix.android.presentation.custom_view.FloatEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // Must come after the view fields are assigned, because the pass it schedules writes to
        // mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1; both fall
                // under the 0x3 mask in executeBindings, so either one reapplies the visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0 and 1 are ever stored here, so any nonzero value means a change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    public void setIsError(@Nullable Boolean IsError) {
        // The field is written before the lock is taken; executeBindings reads mIsError only after
        // clearing the flags, so a value set before that read is still picked up.
        this.mIsError = IsError;
        synchronized(this) {
            // ORs bit 0 in, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a setIsError that arrives later
            // in this pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isError = mIsError;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsError = false;
        int isErrorVisibleGone = 0;

        // The 0x3 mask covers bit 0 and bit 1, so the visibility is recomputed after either
        // setIsError or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isError)
                androidxDatabindingViewDataBindingSafeUnboxIsError = androidx.databinding.ViewDataBinding.safeUnbox(isError);
            // Records the chosen branch only in the local copy, bit 3 for true and bit 2 for
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, a null isError unboxes to false and gives GONE, while Boolean.TRUE
                // gives VISIBLE.
                if(androidxDatabindingViewDataBindingSafeUnboxIsError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.VISIBLE : View.GONE
                isErrorVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(isErrorVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isError
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(isError) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

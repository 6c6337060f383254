/*
 * Implements the wait-screen binding. It resolves the layout's views into a 20-slot array, passes
 * them to the base constructor, and turns the isSelfBuyout flag into visibility for three views.
 * setIsSelfBuyout and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates the views only when bit 0x1 or 0x2 is
 * set. With the flag true, containerCiviBals, phoneDescription and ratingCivi are all hidden; with
 * it false, all three are visible.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class FragmentWaitOneMinuteVisaulAssessmentBindingImpl extends FragmentWaitOneMinuteVisaulAssessmentBinding  {

    /**
     * No included layouts, so views are found only by tag and by the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for views without binding expressions; slot 0 is the NestedScrollView root
     * and slots 1 to 3 are the tagged, expression-bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must equal the index the private constructor reads; for example
        // progress_bar at 8 becomes the progressBar argument.
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.success_text_container, 5);
        sViewsWithIds.put(R.id.title_visual_success, 6);
        sViewsWithIds.put(R.id.second_title_visual_success, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.timer_for_get_price, 9);
        sViewsWithIds.put(R.id.visual_container, 10);
        sViewsWithIds.put(R.id.visual_text, 11);
        sViewsWithIds.put(R.id.civi_bal_visual, 12);
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.tech_container, 14);
        sViewsWithIds.put(R.id.tech_text, 15);
        sViewsWithIds.put(R.id.civi_bal_tech, 16);
        sViewsWithIds.put(R.id.download_order, 17);
        sViewsWithIds.put(R.id.buy_order_tittle, 18);
        sViewsWithIds.put(R.id.buy_order_description, 19);
    }
    /**
     * The root NestedScrollView, kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWaitOneMinuteVisaulAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, three tagged views and sixteen ids from 4 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentWaitOneMinuteVisaulAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 hold ratingCivi, containerCiviBals and phoneDescription, the three
        // views whose visibility is bound; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Removes the lookup tags from the root and the three bound views after mapping.
        this.containerCiviBals.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneDescription.setTag(null);
        this.ratingCivi.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass shows all three views for the
        // default false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces every bound view to refresh, so assigning instead of ORing
                // loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the isSelfBuyout id and returns false otherwise; unboxing the Object throws
        // on null or on a non-Boolean.
        if (BR.isSelfBuyout == variableId) {
            setIsSelfBuyout((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelfBuyout(boolean IsSelfBuyout) {
        this.mIsSelfBuyout = IsSelfBuyout;
        synchronized(this) {
            // Sets bit 0x1 while keeping any pending bits; this lock pairs with the one in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelfBuyout);
        // Schedules executeBindings rather than running it now, so repeated calls made before it
        // runs are applied together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically; a setter call that arrives later sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the flag once for this pass.
        boolean isSelfBuyout = mIsSelfBuyout;
        int isSelfBuyoutPhoneDescriptionAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Mask 0x3 is the flag bit plus the full-refresh bit; only when one of them is set is the
        // visibility worked out.
        if ((dirtyFlags & 0x3L) != 0) {

                // Marks in the local copy which branch applies: 0x8 for true, 0x4 for false.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isSelfBuyout) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read isSelfBuyout ? View.GONE : View.VISIBLE
                isSelfBuyoutPhoneDescriptionAndroidViewViewGONEAndroidViewViewVISIBLE = ((isSelfBuyout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: setIsSelfBuyout(true) leaves 0x1 set, so all three views below receive
        // View.GONE; with false they receive View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one value, so they are always shown or hidden together.
            this.containerCiviBals.setVisibility(isSelfBuyoutPhoneDescriptionAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.phoneDescription.setVisibility(isSelfBuyoutPhoneDescriptionAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.ratingCivi.setVisibility(isSelfBuyoutPhoneDescriptionAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelfBuyout
        flag 1 (0x2L): null
    @end */
}

/*
 * Implements the visual-success binding. It maps the layout's tagged and id-bearing views into an
 * array, hands them to the base constructor, and applies the isSelfBuyout flag as view visibility.
 * Writing the flag sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under a lock and, when the flag bit 0x1 or the full-refresh bit 0x2 is set, shows or
 * hides three views. When the flag is true the second title is hidden and the self-buyout
 * description and gratitude texts are shown; when it is false the reverse holds.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class FragmentVisualSuccessBindingImpl extends FragmentVisualSuccessBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here and resolves views only from tags and
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slot 0 is the root and slots 1 to 3 are
     * missing because those expression-bound views are found by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the private constructor reads; for example body sits
        // at 4 and becomes the second view argument.
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.title_visual_success, 5);
        sViewsWithIds.put(R.id.success_price, 6);
        sViewsWithIds.put(R.id.smarta_amount_title, 7);
        sViewsWithIds.put(R.id.rating_civi, 8);
        sViewsWithIds.put(R.id.container_civi_bals, 9);
        sViewsWithIds.put(R.id.visual_container, 10);
        sViewsWithIds.put(R.id.visual_text, 11);
        sViewsWithIds.put(R.id.civi_bal_visual, 12);
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.tech_container, 14);
        sViewsWithIds.put(R.id.tech_text, 15);
        sViewsWithIds.put(R.id.civi_bal_tech, 16);
        sViewsWithIds.put(R.id.phone_description, 17);
        sViewsWithIds.put(R.id.offer_params_group, 18);
        sViewsWithIds.put(R.id.sell_now, 19);
        sViewsWithIds.put(R.id.text_sell_now, 20);
        sViewsWithIds.put(R.id.bottom_text_sell, 21);
        sViewsWithIds.put(R.id.download_order, 22);
        sViewsWithIds.put(R.id.buy_order_tittle, 23);
        sViewsWithIds.put(R.id.buy_order_description, 24);
        sViewsWithIds.put(R.id.bottomSpace, 25);
    }
    /**
     * The layout's root RelativeLayout, taken from slot 0; the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentVisualSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: one slot for the root, three for the tagged views and twenty-two
        // for the ids 4 to 25 listed above; a smaller value would leave higher indices out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentVisualSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the array slot for the matching base-class parameter; slots 1, 2 and 3
        // are passed as secondTitleVisualSuccess, selfBuyoutDescription and selfBuyoutGratitude,
        // the three views whose visibility is bound. The 0 tells the base class that no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.legacy.widget.Space) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.ralmefen.diagnosticsdk.views.DiagonalLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags from the root and the three expression-bound views once they are mapped,
        // so the lookup tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.secondTitleVisualSuccess.setTag(null);
        this.selfBuyoutDescription.setTag(null);
        this.selfBuyoutGratitude.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-refresh bit 0x2 and schedules the
        // first pass. That pass applies the default false flag: the second title is visible, and
        // the description and gratitude texts are gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // refresh every bound view.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued; there are no nested bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isSelfBuyout is accepted, and other ids return false so callers can tell the
        // variable is not in this layout. The (boolean) cast unboxes the object, so a null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (BR.isSelfBuyout == variableId) {
            setIsSelfBuyout((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelfBuyout(boolean IsSelfBuyout) {
        // The value is stored before the bit is flagged, so the next pass reads the new value.
        this.mIsSelfBuyout = IsSelfBuyout;
        synchronized(this) {
            // Bit 0x1 marks the flag as changed; ORing keeps a pending 0x2 refresh intact.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding under the isSelfBuyout id.
        notifyPropertyChanged(BR.isSelfBuyout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter call arriving during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the flag once; a write after this point is picked up by the next pass.
        boolean isSelfBuyout = mIsSelfBuyout;
        int isSelfBuyoutSecondTitleVisualSuccessAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int isSelfBuyoutSelfBuyoutDescriptionAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Mask 0x3 covers the flag bit and the full-refresh bit; with neither set, the
        // visibilities stay 0 and are not applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // Records in the local copy of the flags which branch of the condition applies:
                // 0x8 and 0x20 for true, 0x4 and 0x10 for false.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isSelfBuyout) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x4L;
                    }
                }


                // read isSelfBuyout ? View.GONE : View.VISIBLE
                isSelfBuyoutSecondTitleVisualSuccessAndroidViewViewGONEAndroidViewViewVISIBLE = ((isSelfBuyout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isSelfBuyout ? View.VISIBLE : View.GONE
                isSelfBuyoutSelfBuyoutDescriptionAndroidViewViewVISIBLEAndroidViewViewGONE = ((isSelfBuyout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when bit 0x1 or 0x2 was taken from the flags.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setIsSelfBuyout(true) the flags hold 0x1, so this view gets View.GONE
            // while the next two get View.VISIBLE.
            this.secondTitleVisualSuccess.setVisibility(isSelfBuyoutSecondTitleVisualSuccessAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.selfBuyoutDescription.setVisibility(isSelfBuyoutSelfBuyoutDescriptionAndroidViewViewVISIBLEAndroidViewViewGONE);
            // Reuses the description's visibility value, so the gratitude and description texts
            // always appear or disappear together.
            this.selfBuyoutGratitude.setVisibility(isSelfBuyoutSelfBuyoutDescriptionAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelfBuyout
        flag 1 (0x2L): null
    @end */
}

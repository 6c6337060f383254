/*
 * Implements the activity_proceed binding by mapping the inflated tree to view fields and turning
 * the isLoaded and isPriceVisible flags into visibility. Setters store a value, set a dirty bit
 * under the object lock and request a rebind. executeBindings later takes and clears the bits and
 * updates only the views those bits cover. Bit 0x1 marks isLoaded, 0x2 marks isPriceVisible and
 * 0x4 marks a full refresh, which the constructor sets through invalidateAll so the first pass
 * applies both rules.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class ActivityProceedBindingImpl extends ActivityProceedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 and 10 are located by these resource ids; mapBindings fills the remaining slots
        // from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.container_proceed, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProceedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array, one slot per bound view with the root at index 0,
        // which the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.ralmefen.diagnosticsdk.views.ParallelogramTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags read during mapping; setRootTag then links the root view to this
        // binding.
        this.backImage.setTag(null);
        this.estimateProceedButton.setTag(null);
        this.mastEnable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notNowButton.setTag(null);
        this.priceVariant.setTag(null);
        this.proceedDescriptionText.setTag(null);
        this.progressBar.setTag(null);
        this.startedEstimateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x5 and 0x7), so a full
                // refresh rewrites every visibility; assigning rather than OR-ing replaces any
                // bits set earlier.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Object is unboxed to boolean, so a null value for either id throws
        // NullPointerException; any other id returns false and changes nothing.
        if (BR.isLoaded == variableId) {
            setIsLoaded((boolean) variable);
        }
        else if (BR.isPriceVisible == variableId) {
            setIsPriceVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoaded(boolean IsLoaded) {
        this.mIsLoaded = IsLoaded;
        synchronized(this) {
            // Bit 0x1 enters the isLoaded block and, through the 0x7 mask, the price block too,
            // because the price rule also depends on isLoaded.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told the property changed, and requestRebind schedules executeBindings
        // instead of updating the views immediately.
        notifyPropertyChanged(BR.isLoaded);
        super.requestRebind();
    }
    public void setIsPriceVisible(boolean IsPriceVisible) {
        this.mIsPriceVisible = IsPriceVisible;
        synchronized(this) {
            // Bit 0x2 falls only inside the 0x7 mask, so a price change rewrites priceVariant
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPriceVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so a setter that runs during this
        // pass sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isLoaded = mIsLoaded;
        boolean isPriceVisible = mIsPriceVisible;
        // Runs for an isLoaded change (0x1) or a full refresh (0x4). For example, isLoaded false
        // makes the content views GONE and the progress bar VISIBLE; true gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(isLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read !isLoaded
            boolean isLoadedJavaLangObjectNull = !isLoaded;
            // read isLoaded ? View.VISIBLE : View.GONE
            int isLoadedViewVISIBLEViewGONE = isLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if(isLoadedJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (!isLoaded) ? View.VISIBLE : View.GONE
            int isLoadedJavaLangObjectNullViewVISIBLEViewGONE = isLoadedJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;

            this.backImage.setVisibility(isLoadedViewVISIBLEViewGONE);
            this.estimateProceedButton.setVisibility(isLoadedViewVISIBLEViewGONE);
            this.mastEnable.setVisibility(isLoadedViewVISIBLEViewGONE);
            this.notNowButton.setVisibility(isLoadedViewVISIBLEViewGONE);
            this.proceedDescriptionText.setVisibility(isLoadedViewVISIBLEViewGONE);
            this.progressBar.setVisibility(isLoadedJavaLangObjectNullViewVISIBLEViewGONE);
            this.startedEstimateText.setVisibility(isLoadedViewVISIBLEViewGONE);
        }
        // Runs for any of the three bits. For example, isLoaded true with isPriceVisible false
        // hides priceVariant, and so does isLoaded false with isPriceVisible true.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if(isPriceVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(isLoaded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }


            // read isPriceVisible && isLoaded
            boolean isPriceVisibleIsLoaded = ((isPriceVisible) && (isLoaded));
            if ((dirtyFlags & 0x7L) != 0) {
                if(isPriceVisibleIsLoaded) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isPriceVisible && isLoaded ? View.VISIBLE : View.GONE
            int isPriceVisibleIsLoadedViewVISIBLEViewGONE = isPriceVisibleIsLoaded ? android.view.View.VISIBLE : android.view.View.GONE;

            this.priceVariant.setVisibility(isPriceVisibleIsLoadedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the two loading flags of the bottom bar in step with the basket button by tracking changes
 * in a dirty bit mask. Each setter stores its value, sets its bit under the object lock, notifies
 * property observers and requests a rebind. executeBindings later takes and clears the mask under
 * the same lock, then calls the LoadingButtonKt helpers if any of the three tracked bits is set.
 * The constructor resolves the views with mapBindings and then invalidates everything, so the
 * first pass applies the initial flag values.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlockBottomBarBindingImpl extends BlockBottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (body and buttonBasket) are
        // not listed, so mapBindings has to find those two views through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.price, 2);
        sViewsWithIds.put(ru.landalix.android.R.id.old_price, 3);
        sViewsWithIds.put(ru.landalix.android.R.id.discount, 4);
    }

    public BlockBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: body, buttonBasket and the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlockBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched. The casts must match the
        // slot numbers fixed in sViewsWithIds; for example price comes from slot 2 and discount
        // from slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.landalix.android.presentation.custom_view.LoadingButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (ru.landalix.android.presentation.custom_view.StrikethroughTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.body.setTag(null);
        this.buttonBasket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind. executeBindings tests it together with the 0x1 and
                // 0x2 bits through the 0x7 mask.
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
        if (9 == variableId) {
            // The cast unboxes a Boolean, so a null or non-Boolean argument throws instead of
            // returning false.
            setIsLoaded((boolean) variable);
        }
        else if (10 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoaded(boolean IsLoaded) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // the new value.
        this.mIsLoaded = IsLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 and 10 are the same ids that setVariable dispatches on, so setVariable and property
        // observers share one numbering.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing the mask in one locked step means a setter that runs during
            // this pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isLoading = mIsLoading;
        boolean isLoaded = mIsLoaded;
        // True on the first bind (0x4), after setIsLoading (0x2) or after setIsLoaded (0x1).
        if ((dirtyFlags & 0x7L) != 0) {
            // Both helpers run when any bit is set, so a change to one flag also reapplies the
            // other. isLoaded is applied before isLoading.
            ru.landalix.android.presentation.custom_view.LoadingButtonKt.isLoaded(this.buttonBasket, isLoaded);
            ru.landalix.android.presentation.custom_view.LoadingButtonKt.isLoading(this.buttonBasket, isLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

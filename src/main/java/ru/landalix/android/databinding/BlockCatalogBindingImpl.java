/*
 * Implements the catalog binding for a layout with no variables or expressions. The constructor
 * resolves four views into array slots and stores them, and a binding pass only clears the dirty
 * mask. invalidateAll sets a single bit and requests a rebind. hasPendingBindings therefore stays
 * true until executeBindings has run.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlockCatalogBindingImpl extends BlockCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, which mapBindings finds by its tag. The other three views
        // are matched by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.catalog_text, 1);
        sViewsWithIds.put(ru.landalix.android.R.id.catalog_button_go, 2);
        sViewsWithIds.put(ru.landalix.android.R.id.catalog_rv, 3);
    }

    public BlockCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order has to agree with sViewsWithIds. catalogButtonGo is slot 2 and
        // catalogText slot 1, which is the reverse of their order in the parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that identified the root during mapBindings.
        this.catalogRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the mask is the only effect, and it is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Links fragment_catalog to its included block_catalog binding, so that work on the outer binding
 * reaches the inner one. The constructor maps a two-slot array, registers slot 1 as a contained
 * binding and tags the root. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then on catalog.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.landalix.android.R;

/**
 * Binding with no expressions; rebinding only clears the dirty flag and runs the included bindings.
 */
public class FragmentCatalogBindingImpl extends FragmentCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 2 equals the mapped array length: the root in slot 0 and the include in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits under the view in slot 0, and its binding is stored in slot 1 for the
        // block_catalog layout.
        sIncludes.setIncludes(0, 
            new String[] {"block_catalog"},
            new int[] {1},
            new int[] {R.layout.block_catalog});
        // Left empty because no views are looked up by id; only the root and the include are
        // mapped.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCatalogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ru.landalix.android.databinding.BlockCatalogBinding) bindings[1]
            );
        // Makes catalog send its rebind requests through this binding, so both are handled in the
        // same pass.
        setContainedBinding(this.catalog);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child too makes a full refresh reach the views owned by the included
        // layout.
        catalog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flag, outside the lock, so work pending only in the included
        // layout still counts.
        if (catalog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both observe LiveData with one
        // lifetime.
        catalog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The local flag is cleared first, then the included binding's pass runs.
        executeBindingsOn(catalog);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

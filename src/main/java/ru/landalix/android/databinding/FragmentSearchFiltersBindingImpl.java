/*
 * Wraps the already-inflated search filters layout, pulling the brand and color sections' views
 * out of the tree by id and handing them to the base binding. The layout binds no variables, so
 * the dirty flag is the only state: invalidateAll, called from the constructor, sets it;
 * hasPendingBindings reads it; executeBindings clears it. Each of these accesses holds the
 * instance lock.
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
 * Binding with no expressions; rebinding only clears the dirty flag.
 */
public class FragmentSearchFiltersBindingImpl extends FragmentSearchFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so the six views take slots 1 to 6.
        sViewsWithIds.put(R.id.brand_layout, 1);
        sViewsWithIds.put(R.id.brand_text, 2);
        sViewsWithIds.put(R.id.brand, 3);
        sViewsWithIds.put(R.id.color_layout, 4);
        sViewsWithIds.put(R.id.color_text, 5);
        sViewsWithIds.put(R.id.color, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 3, 1, 2, 6, 4, 5, not in id order. Each cast must match the view at that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one bind pass is scheduled, even though nothing is bound.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

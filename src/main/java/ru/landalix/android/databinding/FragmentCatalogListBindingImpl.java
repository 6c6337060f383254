/*
 * Wires fragment_catalog_list to its views and to the included toolbar binding. The constructor
 * maps eight slots, passes seven to the base class, registers the include as a contained binding
 * and tags the root. The view model arrives through setViewModel or through setVariable with its
 * numeric id. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding and then forward to include.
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
 * Binding with no expressions; the variables are only stored, rebinding only clears the dirty flag and runs the included bindings.
 */
public class FragmentCatalogListBindingImpl extends FragmentCatalogListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 8 equals the mapped array length: the root, the toolbar include and six views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_find_qr_h1"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_find_qr_h1});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are given here; sell_list takes 6 and list_item takes 7, and the
        // constructor's casts depend on that.
        sViewsWithIds.put(R.id.button_filter, 2);
        sViewsWithIds.put(R.id.button_sorting, 3);
        sViewsWithIds.put(R.id.count_filters, 4);
        sViewsWithIds.put(R.id.filter_rv, 5);
        sViewsWithIds.put(R.id.sell_list, 6);
        sViewsWithIds.put(R.id.list_item, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCatalogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 for the root, 1 for the toolbar binding, and 2 to 7 for the views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCatalogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so list_item comes from
        // slot 7 before sell_list from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ru.landalix.android.databinding.ToolbarLayoutFindQrH1Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Makes the toolbar binding send its rebind requests through this binding, so both run in
        // one pass.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2; any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated as well, so a full refresh also reaches its views.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flag, outside the lock, so work pending only in the toolbar
        // binding still counts.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted and passed to setViewModel; any other id leaves variableSet false
        // and stores nothing.
        if (20 == variableId) {
            setViewModel((ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogListViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, since no view here reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so both observe with one lifetime.
        include.setLifecycleOwner(lifecycleOwner);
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
        // The local flag is cleared first, then the toolbar binding's pass runs.
        executeBindingsOn(include);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

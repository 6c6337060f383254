/*
 * Builds the fragment_filtration_model data binding from an inflated view tree and keeps its one
 * included toolbar binding in step with it. The constructor maps nine tagged views into an array.
 * It hands slots 1 to 8 to the base class, keeps slot 0 as the root layout, then marks everything
 * dirty. Invalidation, pending-binding checks, lifecycle owner changes and rebinding first handle
 * this binding's single dirty bit, which is guarded by the instance lock, and then forward to the
 * toolbar binding.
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
public class FragmentFiltrationModelBindingImpl extends FragmentFiltrationModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots in total; slot 0 is the root layout, and it includes the toolbar
        // layout into slot 1, which becomes the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_back_h1"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_back_h1});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding tag go into the remaining slots 2 to 8, which the
        // constructor casts into the base class fields.
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.model, 5);
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.accept, 7);
        sViewsWithIds.put(R.id.abort, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFiltrationModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFiltrationModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the id map: bindings[8] (the abort id) is passed first and
        // bindings[1] (the included toolbar) last. If a view's type in the layout changes, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (ru.landalix.android.presentation.custom_view.GradientButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (ru.landalix.android.databinding.ToolbarLayoutBackH1Binding) bindings[1]
            );
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag from the root layout once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to bit 0 alone, replacing the all-ones starting value, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full rebind here also rebinds the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings observe on one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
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
        // The flags are cleared first, then the toolbar's pending bindings run.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

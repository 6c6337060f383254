/*
 * Concrete binding for item_phone. Its constructor maps the inflated tree into a thirteen-slot
 * array through sViewsWithIds, casts each slot to its view type and passes the views to
 * ItemPhoneBinding, then marks itself dirty and requests a rebind. The layout has no variables or
 * observed fields. The dirty flag therefore only records a pending rebind, and executeBindings
 * clears it without writing to any view.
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
public class ItemPhoneBindingImpl extends ItemPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the twelve ids take slots 1 to 12. The casts in the
        // constructor index into the same numbering.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.board_name, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.old_price, 6);
        sViewsWithIds.put(R.id.discount, 7);
        sViewsWithIds.put(R.id.state_field, 8);
        sViewsWithIds.put(R.id.tech_value, 9);
        sViewsWithIds.put(R.id.visual_value, 10);
        sViewsWithIds.put(R.id.basket, 11);
        sViewsWithIds.put(R.id.basket_image, 12);
    }

    public ItemPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order. For example, basket is slot
        // 11 and basketImage slot 12, yet they come first, and itemView is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (ru.landalix.android.presentation.custom_view.LoadingButton) bindings[12]
            , (ru.landalix.android.presentation.custom_view.DiagonalTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (ru.landalix.android.presentation.custom_view.StrikethroughTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // itemView is slot 0, the root; its plain tag is cleared before setRootTag records this
        // binding on root.
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the pending rebind. From construction until executeBindings runs,
                // hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock used by invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as set.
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
            // Only clears the pending bit; none of the thirteen views is updated here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

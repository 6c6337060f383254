/*
 * Implements the condition binding for a layout with no variables. The constructor maps thirteen
 * views by id, plus the root by tag, into a fourteen-slot array, and casts each slot into the
 * matching field. invalidateAll sets a single dirty bit and requests a rebind. executeBindings
 * only clears the mask, so after construction the only observable effect is that
 * hasPendingBindings turns false.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BlockConditionBindingImpl extends BlockConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids take slots 1 to 13. Slot numbers follow this
        // map, not the field order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.linearLayout, 1);
        sViewsWithIds.put(ru.landalix.android.R.id.equipment, 2);
        sViewsWithIds.put(ru.landalix.android.R.id.equipment_image, 3);
        sViewsWithIds.put(ru.landalix.android.R.id.equipment_title, 4);
        sViewsWithIds.put(ru.landalix.android.R.id.equipment_text, 5);
        sViewsWithIds.put(ru.landalix.android.R.id.guarantee, 6);
        sViewsWithIds.put(ru.landalix.android.R.id.guarantee_title, 7);
        sViewsWithIds.put(ru.landalix.android.R.id.guarantee_text, 8);
        sViewsWithIds.put(ru.landalix.android.R.id.guarantee_image, 9);
        sViewsWithIds.put(ru.landalix.android.R.id.trade_in, 10);
        sViewsWithIds.put(ru.landalix.android.R.id.trade_in_image, 11);
        // The resource id trade_in__title has two underscores. It fills slot 12, which the
        // constructor assigns to tradeInTitle.
        sViewsWithIds.put(ru.landalix.android.R.id.trade_in__title, 12);
        sViewsWithIds.put(ru.landalix.android.R.id.trade_in_text, 13);
    }

    public BlockConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BlockConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Title and text are not in slot order. For example, equipmentText takes slot 5 and
        // equipmentTitle slot 4, and guaranteeImage takes slot 9 after guaranteeText in slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag through which mapBindings found the root.
        this.additInfoRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings only tests for a nonzero
                // mask.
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
            // Resets the mask without updating any view, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for BlockFairPriceBinding: mapBindings fills nine slots, the root in slot 0 and
 * eight id-tagged views in 1 to 8, and the private constructor passes them, cast to their view
 * types, to the base, which holds the root as fairPriceRoot. A single variable arrives either
 * through setVariable with id 21 or directly through setWho and is only stored in mWho.
 * invalidateAll sets bit 0x2 and requests a rebind, whose executeBindings only clears the flags.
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
 * Binding with no expressions; the variables are only stored, rebinding only clears the dirty flag.
 */
public class BlockFairPriceBindingImpl extends BlockFairPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow insertion order here, but the base constructor takes them in a
        // different order, as the cast list below shows.
        sViewsWithIds.put(R.id.fair_price_text, 1);
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.fair_price, 3);
        sViewsWithIds.put(R.id.fair_price_text1, 4);
        sViewsWithIds.put(R.id.market, 5);
        sViewsWithIds.put(R.id.fair_price_text2, 6);
        sViewsWithIds.put(R.id.notice_board, 7);
        sViewsWithIds.put(R.id.profitable_price, 8);
    }

    public BlockFairPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BlockFairPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order given to the base: slot 3 as FairPriceView, slot 0 as the root ConstraintLayout,
        // then slots 1, 4, 6, 2, 5, 7 and 8; for example the ImageView registered under info (slot
        // 2) is the sixth view argument.
        super(bindingComponent, root, 0
            , (ru.landalix.android.presentation.custom_view.FairPriceView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (ru.landalix.android.presentation.custom_view.DiagonalTextView) bindings[5]
            , (ru.landalix.android.presentation.custom_view.DiagonalTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.fairPriceRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (21 == variableId) {
            setWho((java.lang.String) variable);
        }
        else {
            // Any other id leaves variableSet false, so the call reports the id as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWho(@Nullable java.lang.String Who) {
        this.mWho = Who;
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

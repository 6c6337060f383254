/*
 * Turns three Boolean inputs into the pin code screen's view state. Loading swaps the input area
 * for a progress display, clickable restyles and enables the accept button, and error shows or
 * hides the error text. Each setter only stores its value, sets a dirty bit and requests a rebind;
 * executeBindings then takes the bits under the lock and updates just the views whose input
 * changed. Nothing observable is registered, so values reach the views only through the three
 * setters or through setVariable.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ru.landalix.android.R;

public class FragmentPinCodeBindingImpl extends FragmentPinCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 are views found by resource id, while slots 0 to 6 are filled from binding
        // tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.body, 7);
        sViewsWithIds.put(ru.landalix.android.R.id.icBack, 8);
        sViewsWithIds.put(ru.landalix.android.R.id.title, 9);
    }
    /**
     * The root ScrollView from slot 0 is kept here because the base class declares no field for
     * it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.acceptButton.setTag(null);
        this.codeEditText.setTag(null);
        this.description.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.textView28.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Each mask in executeBindings contains it, so all
                // three inputs are read again on the next pass.
                mDirtyFlags = 0x8L;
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
    /**
     * Ids 10, 8 and 6 select loading, clickable and error, the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false, and a value that is not a Boolean fails
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIsClickable((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Setting a value, even the one already held, still marks it dirty and schedules a rebind.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsClickable(@Nullable Boolean IsClickable) {
        this.mIsClickable = IsClickable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setError(@Nullable Boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isClickable = mIsClickable;
        java.lang.Boolean error = mError;
        android.graphics.drawable.Drawable acceptButtonBackgroundDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        int acceptButtonTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxError = false;
        int isLoadingGoneVisible = 0;
        int isLoadingVisibleGone = 0;
        int isLoadingInvisibleVisible = 0;
        int errorVisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsClickable = false;

        // 0x9 is isLoading or invalidate-all. safeUnbox turns null into false, so an unset
        // isLoading leaves the screen in its normal input state.
        if ((dirtyFlags & 0x9L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x9L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read isLoading ? View.GONE : View.VISIBLE
                isLoadingGoneVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isLoading ? View.INVISIBLE : View.VISIBLE
                isLoadingInvisibleVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // 0xa is isClickable or invalidate-all. Null counts as not clickable, which picks white_32
        // text and the button_not_enabled background.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isClickable)
                androidxDatabindingViewDataBindingSafeUnboxIsClickable = androidx.databinding.ViewDataBinding.safeUnbox(isClickable);
            if ((dirtyFlags & 0xaL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsClickable) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read isClickable ? @color/colorBackgroundMaterial : @color/white_32
                acceptButtonTextColor = getColorFromResource(acceptButton, (androidxDatabindingViewDataBindingSafeUnboxIsClickable) ? (R.color.colorBackgroundMaterial) : (R.color.white_32));

                // read isClickable ? @drawable/success_round_button : @drawable/button_not_enabled
                acceptButtonBackgroundDrawable = ((androidxDatabindingViewDataBindingSafeUnboxIsClickable) ? ((AppCompatResources.getDrawable(acceptButton.getContext(), R.drawable.success_round_button))) : ((AppCompatResources.getDrawable(acceptButton.getContext(), R.drawable.button_not_enabled))));
        }
        // 0xc is error or invalidate-all, and a null error hides errorText.
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(error)
                androidxDatabindingViewDataBindingSafeUnboxError = androidx.databinding.ViewDataBinding.safeUnbox(error);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxError) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read error ? View.VISIBLE : View.GONE
                errorVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Background, clickability and text colour all come from the same unboxed value, so the
        // three stay consistent with one another.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.acceptButton, acceptButtonBackgroundDrawable);
            this.acceptButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsClickable);
            this.acceptButton.setTextColor(acceptButtonTextColor);
        }
        // When loading is true, acceptButton and description become GONE, codeEditText becomes
        // INVISIBLE and keeps its layout space, and progressBar2 and textView28 become VISIBLE.
        // When it is false, each of these is reversed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.acceptButton.setVisibility(isLoadingGoneVisible);
            this.codeEditText.setVisibility(isLoadingInvisibleVisible);
            this.description.setVisibility(isLoadingGoneVisible);
            this.progressBar2.setVisibility(isLoadingVisibleGone);
            this.textView28.setVisibility(isLoadingVisibleGone);
        }
        // errorText is GONE rather than INVISIBLE when there is no error, so it takes no space.
        if ((dirtyFlags & 0xcL) != 0) {

            this.errorText.setVisibility(errorVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): isClickable
        flag 2 (0x4L): error
        flag 3 (0x8L): null
    flag mapping end*/
}

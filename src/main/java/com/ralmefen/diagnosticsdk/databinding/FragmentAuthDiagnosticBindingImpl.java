/*
 * Concrete binding for the phone-number login layout, and it drives only continueButton. The
 * button's enabled state and text colour follow the view model's dataIsValid, and its clickability
 * also requires that isLoading is not true. setViewModel, setIsLoading and the view model's
 * property callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the mask under the lock and recomputes only the values whose bits are set. name is stored
 * but never drives a view.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class FragmentAuthDiagnosticBindingImpl extends FragmentAuthDiagnosticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only continueButton (slot 1) carries an expression; slots 2 to 7 are reached by these
        // IDs.
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.editTextPhone, 5);
        sViewsWithIds.put(R.id.webViewCaptcha, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthDiagnosticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 8 slots: 0 is the root, 1 is the continue button, and 2 to 7 are the ID-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. backButton is
        // slot 3 and closeButton is slot 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        this.continueButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only 0x10, which both masks 0x1d and 0x19 include, so the first pass computes and
        // writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
    }

    @Override
    public void setViewModel(@Nullable com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // isLoading sets bit 0x4, which is in 0x1d but not in 0x19. A loading change therefore
        // re-evaluates only clickability, not the enabled state or colour.
        this.mIsLoading = IsLoading;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, as if the model were replaced. dataIsValid sets 0x8, which is in both
        // masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dataIsValid) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared together under the lock, so any bits set during the view
        // updates below trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmefen.diagnosticsdk.presentation.login.LoginViewModel viewModel = mViewModel;
        boolean viewModelDataIsValid = false;
        java.lang.Boolean isLoading = mIsLoading;
        int viewModelDataIsValidContinueButtonSetTextColorGetColorFromResourceContinueButtonColorTextNumberButtonContinueButtonSetTextColorGetColorFromResourceContinueButtonWhite32 = 0;
        boolean isLoadingConvert = false;
        boolean viewModelDataIsValidNotIsLoadingConvert = false;

        // 0x1d covers the model, isLoading, dataIsValid and invalidate, because clickability
        // depends on both inputs. dataIsValid is read even when only isLoading changed, since the
        // ternary below needs it.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.dataIsValid
                    viewModelDataIsValid = viewModel.getDataIsValid();
                }

            // The colour depends only on dataIsValid, so this mask (0x19) leaves out the isLoading
            // bit 0x4.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.dataIsValid ? @color/colorTextNumberButton : @color/white_32
                viewModelDataIsValidContinueButtonSetTextColorGetColorFromResourceContinueButtonColorTextNumberButtonContinueButtonSetTextColorGetColorFromResourceContinueButtonWhite32 = ((viewModelDataIsValid) ? (getColorFromResource(continueButton, R.color.colorTextNumberButton)) : (getColorFromResource(continueButton, R.color.white_32)));
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {


                // isLoading is unboxed only when dataIsValid is true; otherwise the result is
                // false whatever it holds. Example: dataIsValid true with isLoading null gives
                // safeUnbox false, so the button is clickable; with isLoading TRUE it is not
                // clickable.
                if (viewModelDataIsValid) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                    isLoadingConvert = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                }


                // read viewModel.dataIsValid ? !isLoadingConvert : false
                viewModelDataIsValidNotIsLoadingConvert = ((viewModelDataIsValid) ? (!isLoadingConvert) : (false));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.continueButton.setClickable(viewModelDataIsValidNotIsLoadingConvert);
        }
        // Enabled and clickable are set separately, so while loading the button stays enabled and
        // keeps its colour but does not respond to clicks.
        if ((dirtyFlags & 0x19L) != 0) {

            this.continueButton.setEnabled(viewModelDataIsValid);
            this.continueButton.setTextColor(viewModelDataIsValidContinueButtonSetTextColorGetColorFromResourceContinueButtonColorTextNumberButtonContinueButtonSetTextColorGetColorFromResourceContinueButtonWhite32);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): viewModel.dataIsValid
        flag 4 (0x10L): null
    flag mapping end*/
}

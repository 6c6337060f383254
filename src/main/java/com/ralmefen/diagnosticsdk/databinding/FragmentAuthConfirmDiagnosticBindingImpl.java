/*
 * Binds the SMS-confirmation login layout to a LoginConfirmBySmsViewModel through a bit mask of
 * dirty flags. The setters and the view model's property callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the mask, reads only the properties
 * whose bit is set (or the whole-model bit 0x1, or the invalidate bit 0x80), and writes
 * visibility, enabled state, text colour and timer text onto the views. Every read and write of
 * the mask happens inside synchronized(this), so changes made between passes are collected into
 * the next executeBindings. The view references come from the array that mapBindings fills in the
 * public constructor.
 */
package com.ralmefen.diagnosticsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmefen.diagnosticsdk.BR;
import com.ralmefen.diagnosticsdk.R;

public class FragmentAuthConfirmDiagnosticBindingImpl extends FragmentAuthConfirmDiagnosticBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are reached by layout ID get fixed slots 7 to 13 here; slots 0 to 6 are the
        // root and the views with expressions, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.webViewCaptcha, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.guideline4, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthConfirmDiagnosticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-slot array, so indices 0 to 13 must cover the
        // root, the six expression views and the seven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAuthConfirmDiagnosticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0 (the view model) is
        // registered. Each cast is tied to a slot number, so the slot table and these casts must
        // change together.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.ralmefen.diagnosticsdk.views.GradientButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.ralmefen.diagnosticsdk.views.PinView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[10]
            );
        // Views that carry binding expressions have their tags cleared once their references are
        // taken, and setRootTag then marks root as belonging to this binding.
        this.agreementText.setTag(null);
        this.continueButton2.setTag(null);
        this.error.setTag(null);
        this.firstPinView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendSms.setTag(null);
        this.timer.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x80, which every mask in executeBindings includes, so the
        // first pass writes every view even with no view model. With a null model all booleans
        // stay false: the error text is GONE, the continue button is disabled and VISIBLE, sendSms
        // is INVISIBLE and the timer is VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any other pending bits. This loses nothing,
                // because 0x80 alone selects every update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown ID returns false, so the caller can tell that the variable is not part of
        // this layout.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // name is only stored: it sets no dirty bit, requests no rebind, and nothing in
        // executeBindings reads it.
        this.mName = Name;
    }

    @Override
    public void setViewModel(@Nullable com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel ViewModel) {
        // Registering the model in slot 0 routes its property-change notifications to
        // onFieldChange with localFieldId 0, and it replaces the listener on any model set before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model recomputes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel ViewModel, int fieldId) {
        // BR._all is handled like a new model: bit 0x1 refreshes everything. Each named property
        // sets only its own bit. For example, BR.time sets 0x8, so the next pass re-reads getTime
        // and rewrites only the timer text (mask 0x89).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.codeError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonSmsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userExist) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.fieldsValid) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // A property with no bit here leaves the mask unchanged and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeViewModelGetTimeStringId0 = null;
        com.ralmefen.diagnosticsdk.presentation.login.LoginConfirmBySmsViewModel viewModel = mViewModel;
        boolean viewModelGetButtonSmsVisibility = false;
        boolean viewModelGetFieldsValid = false;
        int viewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean notViewModelButtonSmsVisibility = false;
        int notViewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE = 0;
        int viewModelCodeErrorViewViewGONEViewVISIBLE = 0;
        boolean viewModelCodeErrorField = false;
        int viewModelFieldsValidCont2ColorPurplishBlueCont2ColorApp_black_30 = 0;
        boolean viewModelUserExist = false;
        boolean notViewModelUserExist = false;
        int notViewModelUserExistViewVISIBLEViewINVISIBLE = 0;

        // Each mask is the property bit plus 0x1 (model replaced) plus 0x80 (invalidateAll). For
        // time that gives 0x80 | 0x8 | 0x1 = 0x89.
        if ((dirtyFlags & 0x89L) != 0) {


                // With a null model the value stays null and is still passed as the format
                // argument of time_to_code.
                if (viewModel != null) {
                    // read viewModel.time
                    timeViewModelGetTimeStringId0 = viewModel.getTime();
                }


                // read timer.getResources().getString(R.string.time_to_code, viewModel.time)
                timeViewModelGetTimeStringId0 = timer.getResources().getString(R.string.time_to_code, timeViewModelGetTimeStringId0);
        }
        // codeError both hides the error text with GONE, which collapses its space, and is passed
        // to the pin view's isError adapter in the second phase.
        if ((dirtyFlags & 0x85L) != 0) {


                if (viewModel != null) {
                    // read viewModel.codeError
                    viewModelCodeErrorField = viewModel.isCodeError();
                }


                // read (viewModel.codeError) ? (View.VISIBLE) : (View.GONE)
                viewModelCodeErrorViewViewGONEViewVISIBLE = ((viewModelCodeErrorField) ? (View.VISIBLE) : (View.GONE));
        }
        // One flag switches two views in opposite directions: true shows sendSms and makes the
        // timer INVISIBLE, false does the reverse. Both keep their layout space.
        if ((dirtyFlags & 0x91L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonSmsVisibility
                    viewModelGetButtonSmsVisibility = viewModel.getButtonSmsVisibility();
                }


                // read (viewModel.buttonSmsVisibility) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE = ((viewModelGetButtonSmsVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
                // read !(viewModel.buttonSmsVisibility)
                notViewModelButtonSmsVisibility = (!(viewModelGetButtonSmsVisibility));
                // read !(viewModel.buttonSmsVisibility) ? (View.VISIBLE) : (View.INVISIBLE)
                notViewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE = ((notViewModelButtonSmsVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // userExist true hides agreementText and continueButton2 together, as INVISIBLE.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userExist
                    viewModelUserExist = viewModel.isUserExist();
                }


                // read !(viewModel.userExist)
                notViewModelUserExist = (!(viewModelUserExist));
                // read !(viewModel.userExist) ? (View.VISIBLE) : (View.INVISIBLE)
                notViewModelUserExistViewVISIBLEViewINVISIBLE = ((notViewModelUserExist) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Both colours are resolved through getColorFromResource against continueButton2, so
        // fieldsValid alone picks between purplish_blue and app_black_30.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fieldsValid
                    viewModelGetFieldsValid = viewModel.getFieldsValid();
                }


                // read viewModel.fieldsValid ? @color/purplish_blue : @color/app_black_30
                viewModelFieldsValidCont2ColorPurplishBlueCont2ColorApp_black_30 = ((viewModelGetFieldsValid) ? (getColorFromResource(continueButton2, R.color.purplish_blue)) : (getColorFromResource(continueButton2, R.color.app_black_30)));
        }
        // Views are written in a second phase, after every value is computed. The same masks guard
        // both phases, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.continueButton2.setClickable(viewModelGetFieldsValid);
            this.continueButton2.setEnabled(viewModelGetFieldsValid);
            this.continueButton2.setTextColor(viewModelFieldsValidCont2ColorPurplishBlueCont2ColorApp_black_30);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.agreementText.setVisibility(notViewModelUserExistViewVISIBLEViewINVISIBLE);
            this.continueButton2.setVisibility(notViewModelUserExistViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.error.setVisibility(viewModelCodeErrorViewViewGONEViewVISIBLE);
            com.ralmefen.diagnosticsdk.utils.BindingAdaptersKt.isError(this.firstPinView, viewModelCodeErrorField);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.sendSms.setVisibility(viewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE);
            this.timer.setVisibility(notViewModelButtonSmsVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timer, timeViewModelGetTimeStringId0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.codeError
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel.buttonSmsVisibility
        flag 5 (0x20L): viewModel.userExist
        flag 6 (0x40L): viewModel.fieldsValid
        flag 7 (0x80L): null
    flag mapping end*/
}

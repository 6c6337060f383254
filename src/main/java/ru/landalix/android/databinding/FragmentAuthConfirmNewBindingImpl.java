/*
 * Binds the SMS-confirmation screen. It maps the inflated views into fifteen slots, observes the
 * LoginConfirmBySmsViewModel, and keeps one dirty bit per observed property so executeBindings
 * reapplies only what changed. Property callbacks arrive through onFieldChange and set bits 0x8 to
 * 0x80. A new model sets 0x2 and invalidateAll sets 0x100, and both of these appear in every mask,
 * so either one recomputes all expressions. executeBindings snapshots and clears the mask under
 * the lock, reads the model properties, turns them into visibility, enabled, color and text
 * values, writes those to the views, and finally runs the included toolbar binding.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.custom_view.PinView;
import ru.landalix.android.presentation.ui.util.BindingAdaptersKt;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginConfirmBySmsViewModel;

public class FragmentAuthConfirmNewBindingImpl extends FragmentAuthConfirmNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 phone, 2 pin view, 3 error, 4 timer, 5 sendSms, 6 agreement text, 7
        // continue button, 8 the included toolbar, and 9 to 14 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_back_h2"},
            new int[] {8},
            new int[] {R.layout.toolbar_layout_back_h2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 9);
        sViewsWithIds.put(R.id.send_text, 10);
        sViewsWithIds.put(R.id.webViewCaptcha, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.guideline4, 13);
        sViewsWithIds.put(R.id.guideline5, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAuthConfirmNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[15] from the root using the include and id tables; the
        // private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAuthConfirmNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the toolbar binding and slot 1 the view model, as used by
        // onFieldChange and updateRegistration(1, ...).
        super(bindingComponent, root, 2
            , (TextView) bindings[6]
            , (GradientButton) bindings[7]
            , (TextView) bindings[3]
            , (PinView) bindings[2]
            , (Guideline) bindings[13]
            , (Guideline) bindings[14]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (ToolbarLayoutBackH2Binding) bindings[8]
            , (WebView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.agreementText.setTag(null);
        this.continueButton2.setTag(null);
        this.error.setTag(null);
        this.firstPinView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.sendSms.setTag(null);
        this.timer.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules a full first pass and replaces the all-ones initial mask with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidate bit, and it is present in every mask tested in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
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
        // Pending bindings in the included toolbar also count as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters report to notifyPropertyChanged. Anything else returns
        // false, so the caller knows the variable is not used by this layout.
        if (16 == variableId) {
            setName((String) variable);
        }
        else if (20 == variableId) {
            setViewModel((LoginConfirmBySmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mName.
        this.mName = Name;
    }
    @Override
    public void setViewModel(@Nullable LoginConfirmBySmsViewModel ViewModel) {
        // Registers the model as observed object 1, so its property callbacks reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new model, or null, refreshes every bound view on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBackH2Binding) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginConfirmBySmsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutBackH2Binding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(LoginConfirmBySmsViewModel ViewModel, int fieldId) {
        // Each property maps to its own bit: codeError 0x8, time 0x10, buttonSmsVisibility 0x20,
        // userExist 0x40 and fieldsValid 0x80. In executeBindings each is combined with 0x2 and
        // 0x100 into one mask; for example, 0x10a is codeError.
        switch (fieldId) {
            // Field id 0 means the whole model changed, and it is handled like a new model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // codeError
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // time
            case 18: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // buttonSmsVisibility
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // userExist
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // fieldsValid
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets bits set while views update survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaskedPhone = null;
        // With a null model every property read is skipped and the defaults hold. The result is
        // error GONE, sendSms INVISIBLE, timer VISIBLE, agreement text and button VISIBLE but
        // disabled with app_black_30 text, and null phone text.
        LoginConfirmBySmsViewModel viewModel = mViewModel;
        boolean viewModelGetFieldsValid = false;
        boolean viewModelIsUserExist = false;
        boolean viewModelCodeError = false;
        java.lang.String resourcesGetStringTimerText = null;
        boolean viewModelGetButtonSmsVisibility = false;
        int viewModelGetButtonSmsVisibilityFalseAndint2 = 0;
        int viewModelCodeErrorViewModelVisibility40 = 0;
        int viewModelIsUserExistViewModelVisibility40 = 0;
        java.lang.String viewModelTime = null;
        boolean viewModelFieldsValidViewModelContinueButton2EnabledAndboolean = false;
        int viewModelGetButtonSmsVisibilityTrueAndintAndViewModelGetButtonSmsVisibilityFalseAndint = 0;
        int viewModelFieldsValidViewModelWhiteColorAppBlack30 = 0;

        // 0x1fa covers bit 0x2 and bits 0x8 through 0x100, so a toolbar-only change (0x1) skips
        // all model reads.
        if ((dirtyFlags & 0x1faL) != 0) {


            // The masked phone is refreshed only on a new model or a full invalidate, since no
            // property bit is tied to it.
            if ((dirtyFlags & 0x102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskedPhone
                        viewModelMaskedPhone = viewModel.getMaskedPhone();
                    }
            }
            // codeError true shows the error text (VISIBLE); false removes it from the layout
            // (GONE).
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeError
                        viewModelCodeError = viewModel.isCodeError();
                    }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(viewModelCodeError) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.codeError ? View.VISIBLE : View.GONE
                    viewModelCodeErrorViewModelVisibility40 = ((viewModelCodeError) ? (View.VISIBLE) : (View.GONE));
            }
            // The timer text is the time_to_code string formatted with the model's time; with a
            // null model, null is passed as the format argument.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }


                    // read @string/time_to_code
                    resourcesGetStringTimerText = timer.getResources().getString(R.string.time_to_code, viewModelTime);
            }
            // sendSms and timer get opposite visibilities. For example, buttonSmsVisibility true
            // gives sendSms VISIBLE and timer INVISIBLE, and false gives the reverse; INVISIBLE
            // keeps each view's space in the layout.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonSmsVisibility
                        viewModelGetButtonSmsVisibility = viewModel.getButtonSmsVisibility();
                    }
                if((dirtyFlags & 0x122L) != 0) {
                    if(viewModelGetButtonSmsVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x122L) != 0) {
                    if(viewModelGetButtonSmsVisibility) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.buttonSmsVisibility ? View.INVISIBLE : View.VISIBLE
                    viewModelGetButtonSmsVisibilityFalseAndint2 = ((viewModelGetButtonSmsVisibility) ? (View.INVISIBLE) : (View.VISIBLE));


                    // read viewModel.buttonSmsVisibility ? View.VISIBLE : View.INVISIBLE
                    viewModelGetButtonSmsVisibilityTrueAndintAndViewModelGetButtonSmsVisibilityFalseAndint = ((viewModelGetButtonSmsVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // userExist true makes the agreement text and the continue button INVISIBLE; false
            // shows them.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userExist
                        viewModelIsUserExist = viewModel.isUserExist();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelIsUserExist) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.userExist ? View.INVISIBLE : View.VISIBLE
                    viewModelIsUserExistViewModelVisibility40 = ((viewModelIsUserExist) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // fieldsValid drives the button's clickable and enabled state together. It also picks
            // white text when the fields are valid and app_black_30 otherwise.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldsValid
                        viewModelGetFieldsValid = viewModel.getFieldsValid();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelGetFieldsValid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.fieldsValid ? @color/white : @color/app_black_30
                    viewModelFieldsValidViewModelWhiteColorAppBlack30 = ((viewModelGetFieldsValid) ? (getColorFromResource(continueButton2, R.color.white)) : (getColorFromResource(continueButton2, R.color.app_black_30)));

                    // read viewModel.fieldsValid ? true : false
                    viewModelFieldsValidViewModelContinueButton2EnabledAndboolean = viewModelGetFieldsValid ? true : false;
            }
        }
        // Each write below is guarded by the same mask that guarded its computation, so a view is
        // touched only when its input was dirty.
        if ((dirtyFlags & 0x142L) != 0) {
            this.agreementText.setVisibility(viewModelIsUserExistViewModelVisibility40);
            this.continueButton2.setVisibility(viewModelIsUserExistViewModelVisibility40);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.continueButton2.setClickable(viewModelFieldsValidViewModelContinueButton2EnabledAndboolean);
            this.continueButton2.setEnabled(viewModelFieldsValidViewModelContinueButton2EnabledAndboolean);
            this.continueButton2.setTextColor(viewModelFieldsValidViewModelWhiteColorAppBlack30);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.error.setVisibility(viewModelCodeErrorViewModelVisibility40);
            // The pin view gets the same codeError flag through the app's isError binding adapter.
            BindingAdaptersKt.isError(this.firstPinView, viewModelCodeError);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.phone, viewModelMaskedPhone);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.sendSms.setVisibility(viewModelGetButtonSmsVisibilityTrueAndintAndViewModelGetButtonSmsVisibilityFalseAndint);
            this.timer.setVisibility(viewModelGetButtonSmsVisibilityFalseAndint2);
        }
        // The timer text has its own block because it depends on time (0x10), while its visibility
        // depends on buttonSmsVisibility (0x20).
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.timer, resourcesGetStringTimerText);
        }
        // Executes the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

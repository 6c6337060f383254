/*
 * Binds the phone-entry auth screen. It maps the inflated views into indexed slots and records, as
 * bits in one dirty mask, which of its three variables or observed objects changed. Setters and
 * observable callbacks set bits and request a rebind. executeBindings snapshots and clears the
 * mask, recomputes only the expressions whose inputs are dirty, and writes the continue button's
 * clickable, enabled and text-color state and the toolbar name. It then runs the included toolbar
 * binding. Every read and write of the mask is synchronized on the instance.
 */
package ru.landalix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.GradientButton;
import ru.landalix.android.presentation.ui.viewmodel.login.LoginViewModel;

public class FragmentAuthBindingImpl extends FragmentAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the continue button, 2 the included toolbar
        // layout inside the root, and 3 to 6 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_h2"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_h2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.editTextPhone, 4);
        sViewsWithIds.put(R.id.webViewCaptcha, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[7] using the include and id tables;
        // the private constructor then casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the toolbar binding and slot 1 the view model, matching
        // onFieldChange and updateRegistration(1, ...).
        super(bindingComponent, root, 2
            , (GradientButton) bindings[1]
            , (MaskedEditText) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (ToolbarLayoutH2Binding) bindings[2]
            , (WebView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views.
        this.continueButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces a full first pass, and in doing so replaces the all-ones initial mask with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means everything is dirty; every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included toolbar counts too, so anyone waiting on this binding also
        // waits for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
        // false, which tells the caller the variable does not belong to this layout.
        if (16 == variableId) {
            setName((String) variable);
        }
        else if (20 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (10 == variableId) {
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
        synchronized(this) {
            // Bit 0x4 marks name. Only the 0x24 test in executeBindings reads it, so a name change
            // reruns just the toolbar name assignment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registers the new model as observed object 1, so its property changes reach
        // onChangeViewModel; any previous model in that slot is replaced.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x8 marks isLoading, which feeds only the clickable expression (mask 0x3a).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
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
                return onChangeToolbar((ToolbarLayoutH2Binding) object, fieldId);
            case 1 :
                // Returning true tells the base class the change is relevant, so it schedules a
                // rebind.
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutH2Binding Toolbar, int fieldId) {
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
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 stands for the whole object changing, and it is treated like
                        // a new view model (bit 0x2).
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        // Field id 4 sets bit 0x10, which both masks 0x3a and 0x32 contain, so
                        // every dataIsValid-dependent value is recomputed.
                        mDirtyFlags |= 0x10L;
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
            // Copying and zeroing the mask under the lock means a setter running while views
            // update leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        LoginViewModel viewModel = mViewModel;
        java.lang.Boolean isLoading = mIsLoading;
        boolean viewModelDataIsValid = false;
        boolean isLoadingBox = false;
        boolean viewModelDataIsValidViewModelContinueButtonEnabledAndboolean = false;
        int viewModelDataIsValidViewModelWhiteColorAppBlack30 = 0;
        boolean viewModelDataIsValidViewModelContinueButtonClickableAndboolean = false;

        // 0x3a is 0x20 | 0x10 | 0x8 | 0x2, so a full invalidate, a dataIsValid change, an
        // isLoading change or a new model each enter this block. A null model reads as dataIsValid
        // false.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read viewModel.dataIsValid
                viewModelDataIsValid = viewModel != null ? viewModel.getDataIsValid() : false;
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelDataIsValid) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x32 leaves out the isLoading bit, so isLoading alone never changes the enabled
            // state or the text color.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelDataIsValid) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                    // read viewModel.dataIsValid ? true : false
                    viewModelDataIsValidViewModelContinueButtonEnabledAndboolean = viewModelDataIsValid ? true : false;
                    // read viewModel.dataIsValid ? @color/white : @color/app_black_30
                    viewModelDataIsValidViewModelWhiteColorAppBlack30 = ((viewModelDataIsValid) ? (getColorFromResource(continueButton, R.color.white)) : (getColorFromResource(continueButton, R.color.app_black_30)));
            }

                // read !isLoading
                isLoadingBox = !((isLoading) != null ? (isLoading) : false);

                // read !isLoading && viewModel.dataIsValid
                viewModelDataIsValidViewModelContinueButtonClickableAndboolean = (isLoadingBox) && (viewModelDataIsValid);
        }
        // Clickable is !isLoading && dataIsValid, with a null isLoading read as false. For
        // example, isLoading null and dataIsValid true give clickable true, while isLoading true
        // gives false whatever the validity.
        if ((dirtyFlags & 0x3aL) != 0) {
            this.continueButton.setClickable(viewModelDataIsValidViewModelContinueButtonClickableAndboolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // With dataIsValid true the button is enabled with white text; otherwise it is
            // disabled with the app_black_30 color read from resources.
            this.continueButton.setEnabled(viewModelDataIsValidViewModelContinueButtonEnabledAndboolean);
            this.continueButton.setTextColor(viewModelDataIsValidViewModelWhiteColorAppBlack30);
        }
        // 0x24 is a full invalidate or a name change.
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbar.setName(name);
        }
        // Runs the toolbar's pending bindings now, so the new name shows in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

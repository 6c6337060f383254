/*
 * Binds the phone detail screen's views to a CatalogDetailViewModel and to five included block
 * layouts, pushing view model values onto the basket button and two of the blocks. Setting the
 * view model, or any change to one of its observed properties, only records bits in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock, updates
 * just the views tied to them, and then runs the included bindings. The five includes are
 * invalidated, queried for pending work, given the lifecycle owner and executed from this
 * binding's own methods, so they stay in step with it.
 */
package ru.landalix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhoneDetailBindingImpl extends FragmentPhoneDetailBinding {

    /**
     * Describes the five included block layouts. They sit inside the view at slot 1, and their
     * bindings go into slots 3 to 7 of the bindings array, in the same order as the layout names
     * and resource ids.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the size of the bindings array and matches the count that the public constructor
        // passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"block_rating", "block_seller", "block_fair_price", "block_addit_information", "block_characteristics"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {ru.landalix.android.R.layout.block_rating,
                ru.landalix.android.R.layout.block_seller,
                ru.landalix.android.R.layout.block_fair_price,
                ru.landalix.android.R.layout.block_addit_information,
                ru.landalix.android.R.layout.block_characteristics});
        // Views found by resource id rather than by binding tag, each stored at the given slot,
        // covering slots 8 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.landalix.android.R.id.scroll, 8);
        sViewsWithIds.put(ru.landalix.android.R.id.idViewPager, 9);
        sViewsWithIds.put(ru.landalix.android.R.id.back, 10);
        sViewsWithIds.put(ru.landalix.android.R.id.favorite, 11);
        sViewsWithIds.put(ru.landalix.android.R.id.share_button, 12);
        sViewsWithIds.put(ru.landalix.android.R.id.tab_layout, 13);
        sViewsWithIds.put(ru.landalix.android.R.id.name, 14);
        sViewsWithIds.put(ru.landalix.android.R.id.price, 15);
        sViewsWithIds.put(ru.landalix.android.R.id.old_price, 16);
        sViewsWithIds.put(ru.landalix.android.R.id.discount, 17);
        sViewsWithIds.put(ru.landalix.android.R.id.credit, 18);
        sViewsWithIds.put(ru.landalix.android.R.id.button3, 19);
        sViewsWithIds.put(ru.landalix.android.R.id.text_enlarge_photo, 20);
        sViewsWithIds.put(ru.landalix.android.R.id.block_bottom_bar, 21);
        sViewsWithIds.put(ru.landalix.android.R.id.bottom_price, 22);
        sViewsWithIds.put(ru.landalix.android.R.id.bottom_old_price, 23);
        sViewsWithIds.put(ru.landalix.android.R.id.bottom_discount, 24);
        sViewsWithIds.put(ru.landalix.android.R.id.progress_bar, 25);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array. Slot 0 is the root, 1
     * the body, 2 the LoadingButton, 3 to 7 the included bindings, and 8 to 25 the views listed in
     * sViewsWithIds.
     */
    public FragmentPhoneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields: the five included bindings (local ids 0 to 4)
        // and the view model (local id 5), matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (ru.landalix.android.databinding.BlockAdditInformationBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (ru.landalix.android.databinding.BlockCharacteristicsBinding) bindings[7]
            , (ru.landalix.android.databinding.BlockFairPriceBinding) bindings[5]
            , (ru.landalix.android.databinding.BlockRatingBinding) bindings[3]
            , (ru.landalix.android.databinding.BlockSellerBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (ru.landalix.android.presentation.custom_view.StrikethroughTextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (ru.landalix.android.presentation.custom_view.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (ru.landalix.android.presentation.custom_view.StrikethroughTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[20]
            );
        // Each include is linked to this binding as its container. From here on, the includes are
        // driven by this binding's invalidateAll, setLifecycleOwner and executeBindings.
        setContainedBinding(this.blockAdditInformation);
        setContainedBinding(this.blockCharacteristics);
        setContainedBinding(this.blockFairPrice);
        setContainedBinding(this.blockRating);
        setContainedBinding(this.blockSeller);
        // Views matched by binding tag (slots 0 to 2) have the tag cleared once mapped, and
        // setRootTag then records this binding on the root.
        this.body.setTag(null);
        this.buttonBasket.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view and every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. It is assigned rather than OR-ed, and every
                // read mask in executeBindings includes it, so the next pass reads and applies all
                // four view model values.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated separately
        // before the rebind is requested.
        blockRating.invalidateAll();
        blockSeller.invalidateAll();
        blockFairPrice.invalidateAll();
        blockAdditInformation.invalidateAll();
        blockCharacteristics.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. The includes are asked only when nothing
            // is pending here, and any one of them with work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockRating.hasPendingBindings()) {
            return true;
        }
        if (blockSeller.hasPendingBindings()) {
            return true;
        }
        if (blockFairPrice.hasPendingBindings()) {
            return true;
        }
        if (blockAdditInformation.hasPendingBindings()) {
            return true;
        }
        if (blockCharacteristics.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Variable id 20 is the only id accepted; any other id leaves the binding unchanged and
     * returns false. A non-null value that is not a CatalogDetailViewModel fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel ViewModel) {
        // Registers an observer on the new view model under local field 5, so its property
        // notifications arrive in onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks the whole view model as changed. Every read mask in executeBindings
            // contains it, so all four values are read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include, so they observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        blockRating.setLifecycleOwner(lifecycleOwner);
        blockSeller.setLifecycleOwner(lifecycleOwner);
        blockFairPrice.setLifecycleOwner(lifecycleOwner);
        blockAdditInformation.setLifecycleOwner(lifecycleOwner);
        blockCharacteristics.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the included bindings and 5 is the view model. An unknown id
        // returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBlockAdditInformation((ru.landalix.android.databinding.BlockAdditInformationBinding) object, fieldId);
            case 1 :
                return onChangeBlockCharacteristics((ru.landalix.android.databinding.BlockCharacteristicsBinding) object, fieldId);
            case 2 :
                return onChangeBlockRating((ru.landalix.android.databinding.BlockRatingBinding) object, fieldId);
            case 3 :
                return onChangeBlockFairPrice((ru.landalix.android.databinding.BlockFairPriceBinding) object, fieldId);
            case 4 :
                return onChangeBlockSeller((ru.landalix.android.databinding.BlockSellerBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlockAdditInformation(ru.landalix.android.databinding.BlockAdditInformationBinding BlockAdditInformation, int fieldId) {
        // fieldId 0 means the whole include changed. The include bindings themselves are executed
        // on every pass, whether or not bits 0x1 to 0x10 are set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockCharacteristics(ru.landalix.android.databinding.BlockCharacteristicsBinding BlockCharacteristics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockRating(ru.landalix.android.databinding.BlockRatingBinding BlockRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockFairPrice(ru.landalix.android.databinding.BlockFairPriceBinding BlockFairPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlockSeller(ru.landalix.android.databinding.BlockSellerBinding BlockSeller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel ViewModel, int fieldId) {
        // Each observed property maps to one bit, as the read masks in executeBindings show:
        // fieldId 15 sets 0x40 (merchant), 5 sets 0x80 (enabled), 13 sets 0x100 (loaded) and 14
        // sets 0x200 (loading). Any other fieldId returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving during the pass
            // therefore sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWho = null;
        ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel viewModel = mViewModel;
        // These are the values used when the view model is null: the button ends up disabled, not
        // loaded and not loading, and both blocks receive a null merchant.
        boolean viewModelGetLoading = false;
        boolean viewModelGetLoaded = false;
        boolean viewModelGetEnabled = false;

        // 0x7e0 covers bits 5 to 10, that is the view model, its four fields and invalidate-all.
        // Each inner mask is a field's own bit plus 0x20 and 0x400. For example, a fieldId 13
        // change sets 0x100, which matches only 0x520, so only getLoaded is read and only isLoaded
        // is reapplied.
        if ((dirtyFlags & 0x7e0L) != 0) {

            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelGetLoading = viewModel.getLoading();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoaded()
                    viewModelGetLoaded = viewModel.getLoaded();
                }
            }
            if ((dirtyFlags & 0x460L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMerchant()
                    viewModelWho = viewModel.getMerchant();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelGetEnabled = viewModel.getEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x460L) != 0) {

            // Both blocks receive the same merchant value, and only when the merchant bit, the
            // view model bit or invalidate-all is set.
            this.blockFairPrice.setWho(viewModelWho);
            this.blockSeller.setWho(viewModelWho);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.buttonBasket.setEnabled(viewModelGetEnabled);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // isLoaded and isLoading are static helpers applied to the button. Each runs only when
            // its own field, the whole view model or invalidate-all is dirty.
            ru.landalix.android.presentation.custom_view.LoadingButtonKt.isLoaded(this.buttonBasket, viewModelGetLoaded);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ru.landalix.android.presentation.custom_view.LoadingButtonKt.isLoading(this.buttonBasket, viewModelGetLoading);
        }
        // Each include's pending bindings run after this binding's own view updates.
        executeBindingsOn(blockRating);
        executeBindingsOn(blockSeller);
        executeBindingsOn(blockFairPrice);
        executeBindingsOn(blockAdditInformation);
        executeBindingsOn(blockCharacteristics);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockAdditInformation
        flag 1 (0x2L): blockCharacteristics
        flag 2 (0x4L): blockRating
        flag 3 (0x8L): blockFairPrice
        flag 4 (0x10L): blockSeller
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel field 15
        flag 7 (0x80L): viewModel field 5
        flag 8 (0x100L): viewModel field 13
        flag 9 (0x200L): viewModel field 14
        flag 10 (0x400L): null
    flag mapping end*/
}

/*
 * Declares the typed view fields and the factories for the fragment_phone_detail data binding and
 * leaves setViewModel to a subclass. The five block fields are themselves bindings of included
 * layouts, so their views are reached through those objects rather than directly. The view model
 * sits in a protected @Bindable field that getViewModel returns as is. Factories come in pairs:
 * each non-deprecated one supplies DataBindingUtil's default component and forwards to a
 * deprecated one, which calls the library's inflateInternal or bind with
 * R.layout.fragment_phone_detail.
 */
package ru.landalix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import ru.landalix.android.R;
import ru.landalix.android.presentation.custom_view.LoadingButton;
import ru.landalix.android.presentation.custom_view.StrikethroughTextView;
import ru.landalix.android.presentation.ui.viewmodel.catalog.CatalogDetailViewModel;

/**
 * Binding for fragment_phone_detail: the photo pager, the price blocks, the five included blocks and the
 * bottom bar with the basket button; the Impl binds the view model to the button and the blocks.
 */
public abstract class FragmentPhoneDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final BlockAdditInformationBinding blockAdditInformation;

  @NonNull
  public final ConstraintLayout blockBottomBar;

  @NonNull
  public final BlockCharacteristicsBinding blockCharacteristics;

  @NonNull
  public final BlockFairPriceBinding blockFairPrice;

  @NonNull
  public final BlockRatingBinding blockRating;

  @NonNull
  public final BlockSellerBinding blockSeller;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TextView bottomDiscount;

  @NonNull
  public final StrikethroughTextView bottomOldPrice;

  @NonNull
  public final TextView bottomPrice;

  @NonNull
  public final TextView button3;

  @NonNull
  public final LoadingButton buttonBasket;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ViewPager2 idViewPager;

  @NonNull
  public final TextView name;

  @NonNull
  public final StrikethroughTextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout progressBar;

  /**
   * A view field named rootView, separate from getRoot(), which returns the binding's top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textEnlargePhoto;

  /**
   * Written only through the subclass's setViewModel and null until then; getViewModel reads it.
   */
  @Bindable
  protected CatalogDetailViewModel mViewModel;

  /**
   * Receives views already found and cast by the subclass in parameter order; each is stored once
   * and never reassigned.
   */
  protected FragmentPhoneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, BlockAdditInformationBinding blockAdditInformation, ConstraintLayout blockBottomBar, BlockCharacteristicsBinding blockCharacteristics, BlockFairPriceBinding blockFairPrice, BlockRatingBinding blockRating, BlockSellerBinding blockSeller, ConstraintLayout body, TextView bottomDiscount, StrikethroughTextView bottomOldPrice, TextView bottomPrice, TextView button3, LoadingButton buttonBasket, TextView credit, TextView discount, ImageView favorite, ViewPager2 idViewPager, TextView name, StrikethroughTextView oldPrice, TextView price, ConstraintLayout progressBar, ConstraintLayout rootView, NestedScrollView scroll, ImageView shareButton, TabLayout tabLayout, TextView textEnlargePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.blockAdditInformation = blockAdditInformation;
    this.blockBottomBar = blockBottomBar;
    this.blockCharacteristics = blockCharacteristics;
    this.blockFairPrice = blockFairPrice;
    this.blockRating = blockRating;
    this.blockSeller = blockSeller;
    this.body = body;
    this.bottomDiscount = bottomDiscount;
    this.bottomOldPrice = bottomOldPrice;
    this.bottomPrice = bottomPrice;
    this.button3 = button3;
    this.buttonBasket = buttonBasket;
    this.credit = credit;
    this.discount = discount;
    this.favorite = favorite;
    this.idViewPager = idViewPager;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.scroll = scroll;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.textEnlargePhoto = textEnlargePhoto;
  }

  /**
   * Storing the model in mViewModel is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable CatalogDetailViewModel viewModel);

  @Nullable
  public CatalogDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type lets the result of inflateInternal be returned without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is left detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_detail, null, false, component);
  }

  @NonNull
  public static FragmentPhoneDetailBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_phone_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhoneDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_phone_detail.
    return (FragmentPhoneDetailBinding)bind(component, view, R.layout.fragment_phone_detail);
  }
}

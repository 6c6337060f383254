/*
 * Resolves data binding objects for 62 layouts. A layout resource id is first turned into an
 * internal id from 1 to 62 through a sparse table. The root view's tag is then checked, and the
 * matching binding class is built by one of two private switch methods: one covers ids 1 to 50 and
 * the other covers ids 51 to 62. Two nested tables answer the reverse lookups, from tag string to
 * layout resource id and from binding variable id to variable name. A fixed list of two other
 * mappers is reported as dependencies.
 */
package ru.landalix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.landalix.android.databinding.ActivityAuthBindingImpl;
import ru.landalix.android.databinding.ActivityMainBindingImpl;
import ru.landalix.android.databinding.BlockAccessoryBindingImpl;
import ru.landalix.android.databinding.BlockAdditInformationBindingImpl;
import ru.landalix.android.databinding.BlockBoardBindingImpl;
import ru.landalix.android.databinding.BlockBottomBarBindingImpl;
import ru.landalix.android.databinding.BlockCatalogBindingImpl;
import ru.landalix.android.databinding.BlockCharacteristicsBindingImpl;
import ru.landalix.android.databinding.BlockConditionBindingImpl;
import ru.landalix.android.databinding.BlockFairPriceBindingImpl;
import ru.landalix.android.databinding.BlockPhoneListBindingImpl;
import ru.landalix.android.databinding.BlockRatingBindingImpl;
import ru.landalix.android.databinding.BlockSellerBindingImpl;
import ru.landalix.android.databinding.BlockTagsBindingImpl;
import ru.landalix.android.databinding.CustomFairPriceBindingImpl;
import ru.landalix.android.databinding.DialogFragmentApplicationEvaluationBindingImpl;
import ru.landalix.android.databinding.DialogFragmentApplicationEvaluationSucessBindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigBindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigFailedBindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigSuccess1BindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigSuccess2BindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigSuccess3BindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigSuccess4BindingImpl;
import ru.landalix.android.databinding.DialogFragmentConfigSuccessBindingImpl;
import ru.landalix.android.databinding.DialogFragmentInfoBindingImpl;
import ru.landalix.android.databinding.DialogFragmentSellPhoneDescriptionBindingImpl;
import ru.landalix.android.databinding.DialogFragmentSellPhoneMainBindingImpl;
import ru.landalix.android.databinding.DialogFragmentSellPhoneRootBindingImpl;
import ru.landalix.android.databinding.DialogFragmentSortingBindingImpl;
import ru.landalix.android.databinding.DialogPinCodeBindingImpl;
import ru.landalix.android.databinding.FragmentAuthBindingImpl;
import ru.landalix.android.databinding.FragmentAuthConfirmNewBindingImpl;
import ru.landalix.android.databinding.FragmentBasketBindingImpl;
import ru.landalix.android.databinding.FragmentBottomDialogSellBindingImpl;
import ru.landalix.android.databinding.FragmentCatalogBindingImpl;
import ru.landalix.android.databinding.FragmentCatalogListBindingImpl;
import ru.landalix.android.databinding.FragmentFiltrationBindingImpl;
import ru.landalix.android.databinding.FragmentFiltrationModelBindingImpl;
import ru.landalix.android.databinding.FragmentMainBindingImpl;
import ru.landalix.android.databinding.FragmentPhoneDetailBindingImpl;
import ru.landalix.android.databinding.FragmentPinCodeBindingImpl;
import ru.landalix.android.databinding.FragmentProfileBindingImpl;
import ru.landalix.android.databinding.FragmentQrCodeReaderBindingImpl;
import ru.landalix.android.databinding.FragmentSearchBindingImpl;
import ru.landalix.android.databinding.FragmentSearchFiltersBindingImpl;
import ru.landalix.android.databinding.FragmentSearchListBindingImpl;
import ru.landalix.android.databinding.FragmentSellBindingImpl;
import ru.landalix.android.databinding.FragmentSplashLogoBindingImpl;
import ru.landalix.android.databinding.FragmentSupportBindingImpl;
import ru.landalix.android.databinding.ImageSliderItemBindingImpl;
import ru.landalix.android.databinding.ItemColorBindingImpl;
import ru.landalix.android.databinding.ItemFilterBindingImpl;
import ru.landalix.android.databinding.ItemFilterWideBindingImpl;
import ru.landalix.android.databinding.ItemPhoneBindingImpl;
import ru.landalix.android.databinding.ItemPhoneLoadingBindingImpl;
import ru.landalix.android.databinding.ItemSortBindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutBackFindH1BindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutBackH1BindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutBackH2BindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutFindQrH1BindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutH1BindingImpl;
import ru.landalix.android.databinding.ToolbarLayoutH2BindingImpl;

/**
 * Subclass of DataBinderMapper whose overridden methods answer lookups by layout id, tag string
 * and variable id. It keeps no instance fields, so every instance gives the same answers, and all
 * lookup data sits in static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run with no gaps from 1 to 62, following the alphabetical order of the layout
   * names. Id 0 is never assigned: SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_BLOCKACCESSORY = 3;

  private static final int LAYOUT_BLOCKADDITINFORMATION = 4;

  private static final int LAYOUT_BLOCKBOARD = 5;

  private static final int LAYOUT_BLOCKBOTTOMBAR = 6;

  private static final int LAYOUT_BLOCKCATALOG = 7;

  private static final int LAYOUT_BLOCKCHARACTERISTICS = 8;

  private static final int LAYOUT_BLOCKCONDITION = 9;

  private static final int LAYOUT_BLOCKFAIRPRICE = 10;

  private static final int LAYOUT_BLOCKPHONELIST = 11;

  private static final int LAYOUT_BLOCKRATING = 12;

  private static final int LAYOUT_BLOCKSELLER = 13;

  private static final int LAYOUT_BLOCKTAGS = 14;

  private static final int LAYOUT_CUSTOMFAIRPRICE = 15;

  /**
   * Ids 16 to 29 cover the dialog_fragment_ layouts. They sit between custom_fair_price at 15 and
   * dialog_pin_code at 30 because of the alphabetical ordering.
   */
  private static final int LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATION = 16;

  private static final int LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATIONSUCESS = 17;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIG = 18;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGFAILED = 19;

  /**
   * dialog_fragment_config_success takes 20 and its numbered variants take 21 to 24 after it. The
   * variants are separate layouts with their own cases and tags, not versions of this one.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS = 20;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS1 = 21;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS2 = 22;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS3 = 23;

  private static final int LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS4 = 24;

  private static final int LAYOUT_DIALOGFRAGMENTINFO = 25;

  private static final int LAYOUT_DIALOGFRAGMENTSELLPHONEDESCRIPTION = 26;

  private static final int LAYOUT_DIALOGFRAGMENTSELLPHONEMAIN = 27;

  private static final int LAYOUT_DIALOGFRAGMENTSELLPHONEROOT = 28;

  private static final int LAYOUT_DIALOGFRAGMENTSORTING = 29;

  private static final int LAYOUT_DIALOGPINCODE = 30;

  /**
   * Ids 31 to 49 are the fragment_ layouts. Like all ids up to 50, they are served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTAUTH = 31;

  private static final int LAYOUT_FRAGMENTAUTHCONFIRMNEW = 32;

  private static final int LAYOUT_FRAGMENTBASKET = 33;

  private static final int LAYOUT_FRAGMENTBOTTOMDIALOGSELL = 34;

  private static final int LAYOUT_FRAGMENTCATALOG = 35;

  private static final int LAYOUT_FRAGMENTCATALOGLIST = 36;

  private static final int LAYOUT_FRAGMENTFILTRATION = 37;

  private static final int LAYOUT_FRAGMENTFILTRATIONMODEL = 38;

  private static final int LAYOUT_FRAGMENTMAIN = 39;

  private static final int LAYOUT_FRAGMENTPHONEDETAIL = 40;

  private static final int LAYOUT_FRAGMENTPINCODE = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTQRCODEREADER = 43;

  private static final int LAYOUT_FRAGMENTSEARCH = 44;

  private static final int LAYOUT_FRAGMENTSEARCHFILTERS = 45;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 46;

  private static final int LAYOUT_FRAGMENTSELL = 47;

  private static final int LAYOUT_FRAGMENTSPLASHLOGO = 48;

  private static final int LAYOUT_FRAGMENTSUPPORT = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Moving this
   * boundary would also mean moving its case to the other switch method.
   */
  private static final int LAYOUT_IMAGESLIDERITEM = 50;

  /**
   * 51 is the first id of the second group: (51 - 1) / 50 = 1, so getDataBinder routes it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCOLOR = 51;

  private static final int LAYOUT_ITEMFILTER = 52;

  private static final int LAYOUT_ITEMFILTERWIDE = 53;

  private static final int LAYOUT_ITEMPHONE = 54;

  private static final int LAYOUT_ITEMPHONELOADING = 55;

  private static final int LAYOUT_ITEMSORT = 56;

  /**
   * Ids 57 to 62 are the toolbar_layout_ variants. The back_find, back, find_qr and plain forms
   * each have their own binding class.
   */
  private static final int LAYOUT_TOOLBARLAYOUTBACKFINDH1 = 57;

  private static final int LAYOUT_TOOLBARLAYOUTBACKH1 = 58;

  private static final int LAYOUT_TOOLBARLAYOUTBACKH2 = 59;

  private static final int LAYOUT_TOOLBARLAYOUTFINDQRH1 = 60;

  private static final int LAYOUT_TOOLBARLAYOUTH1 = 61;

  /**
   * 62 is the highest internal id and still falls in group 1, because (62 - 1) / 50 = 1. It
   * matches the 62 entries in each layout table.
   */
  private static final int LAYOUT_TOOLBARLAYOUTH2 = 62;

  /**
   * Maps each R.layout resource id to its internal id above, with capacity for exactly its 62
   * entries. A key that is absent reads back as 0 through get(int), which is how unknown layouts
   * are detected.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Filled once during class initialisation, before any getDataBinder call can read it. A layout
    // missing here is reported as unknown, and its binding class is never reached even if a switch
    // case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_accessory, LAYOUT_BLOCKACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_addit_information, LAYOUT_BLOCKADDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_board, LAYOUT_BLOCKBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_bottom_bar, LAYOUT_BLOCKBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_catalog, LAYOUT_BLOCKCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_characteristics, LAYOUT_BLOCKCHARACTERISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_condition, LAYOUT_BLOCKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_fair_price, LAYOUT_BLOCKFAIRPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_phone_list, LAYOUT_BLOCKPHONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_rating, LAYOUT_BLOCKRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_seller, LAYOUT_BLOCKSELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_tags, LAYOUT_BLOCKTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_fair_price, LAYOUT_CUSTOMFAIRPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_application_evaluation, LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_application_evaluation_sucess, LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATIONSUCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config, LAYOUT_DIALOGFRAGMENTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_failed, LAYOUT_DIALOGFRAGMENTCONFIGFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_success, LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS);
    // The _1 to _4 success layouts get internal ids 21 to 24, distinct from
    // dialog_fragment_config_success at 20. Their tags differ only in the digit before the _0
    // suffix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_success_1, LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_success_2, LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_success_3, LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_config_success_4, LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_info, LAYOUT_DIALOGFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sell_phone_description, LAYOUT_DIALOGFRAGMENTSELLPHONEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sell_phone_main, LAYOUT_DIALOGFRAGMENTSELLPHONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sell_phone_root, LAYOUT_DIALOGFRAGMENTSELLPHONEROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sorting, LAYOUT_DIALOGFRAGMENTSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin_code, LAYOUT_DIALOGPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_confirm_new, LAYOUT_FRAGMENTAUTHCONFIRMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_dialog_sell, LAYOUT_FRAGMENTBOTTOMDIALOGSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_list, LAYOUT_FRAGMENTCATALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtration, LAYOUT_FRAGMENTFILTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filtration_model, LAYOUT_FRAGMENTFILTRATIONMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_detail, LAYOUT_FRAGMENTPHONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_code, LAYOUT_FRAGMENTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_code_reader, LAYOUT_FRAGMENTQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_filters, LAYOUT_FRAGMENTSEARCHFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sell, LAYOUT_FRAGMENTSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_logo, LAYOUT_FRAGMENTSPLASHLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    // image_slider_item is internal id 50, the last entry served by the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_slider_item, LAYOUT_IMAGESLIDERITEM);
    // item_color is internal id 51, the first entry served by the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_wide, LAYOUT_ITEMFILTERWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone, LAYOUT_ITEMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_loading, LAYOUT_ITEMPHONELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_back_find_h1, LAYOUT_TOOLBARLAYOUTBACKFINDH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_back_h1, LAYOUT_TOOLBARLAYOUTBACKH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_back_h2, LAYOUT_TOOLBARLAYOUTBACKH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_find_qr_h1, LAYOUT_TOOLBARLAYOUTFINDQRH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_h1, LAYOUT_TOOLBARLAYOUTH1);
    // Last of the 62 entries. Every internal id from 1 to 62 appears exactly once as a value in
    // this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_h2, LAYOUT_TOOLBARLAYOUTH2);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string of
   * its own layout's root, compared with String.equals, so a non-String tag or another layout's
   * tag fails. A failed check throws IllegalArgumentException that quotes the received tag. An id
   * with no case here, such as 51 to 62, falls out of the switch and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The internal id alone picks the binding class, and the tag only confirms it. So a view that
    // was inflated from a different layout ends at that case's throw rather than being bound with
    // the wrong class.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUTH: {
        // Example: with tag "layout/activity_auth_0" the check passes and ActivityAuthBindingImpl
        // is created from the same component and view. With "layout/activity_main_0" the check
        // fails and the throw below runs.
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        // Reached for any other tag value. The message appends the tag's string form, for example
        // "The tag for activity_auth is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKACCESSORY: {
        // Every case in this switch follows the same pattern: the expected tag is "layout/" plus
        // the layout name plus "_0", and the constructor receives the caller's component and view
        // unchanged.
        if ("layout/block_accessory_0".equals(tag)) {
          return new BlockAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_accessory is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKADDITINFORMATION: {
        if ("layout/block_addit_information_0".equals(tag)) {
          return new BlockAdditInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_addit_information is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKBOARD: {
        if ("layout/block_board_0".equals(tag)) {
          return new BlockBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_board is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKBOTTOMBAR: {
        if ("layout/block_bottom_bar_0".equals(tag)) {
          return new BlockBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKCATALOG: {
        if ("layout/block_catalog_0".equals(tag)) {
          return new BlockCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKCHARACTERISTICS: {
        if ("layout/block_characteristics_0".equals(tag)) {
          return new BlockCharacteristicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_characteristics is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKCONDITION: {
        if ("layout/block_condition_0".equals(tag)) {
          return new BlockConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKFAIRPRICE: {
        if ("layout/block_fair_price_0".equals(tag)) {
          return new BlockFairPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_fair_price is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKPHONELIST: {
        if ("layout/block_phone_list_0".equals(tag)) {
          return new BlockPhoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_phone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKRATING: {
        if ("layout/block_rating_0".equals(tag)) {
          return new BlockRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKSELLER: {
        if ("layout/block_seller_0".equals(tag)) {
          return new BlockSellerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_seller is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKTAGS: {
        if ("layout/block_tags_0".equals(tag)) {
          return new BlockTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMFAIRPRICE: {
        if ("layout/custom_fair_price_0".equals(tag)) {
          return new CustomFairPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_fair_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATION: {
        if ("layout/dialog_fragment_application_evaluation_0".equals(tag)) {
          // The expected tag string and the key for the same layout in InnerLayoutIdLookup are
          // written separately. They must stay identical, or getLayoutId and getDataBinder will
          // disagree about which tag belongs to this layout.
          return new DialogFragmentApplicationEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_application_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTAPPLICATIONEVALUATIONSUCESS: {
        if ("layout/dialog_fragment_application_evaluation_sucess_0".equals(tag)) {
          // The expected tag repeats the layout name as it stands, so a tag taken from
          // InnerLayoutIdLookup for this layout always passes here.
          return new DialogFragmentApplicationEvaluationSucessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_application_evaluation_sucess is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIG: {
        if ("layout/dialog_fragment_config_0".equals(tag)) {
          return new DialogFragmentConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGFAILED: {
        if ("layout/dialog_fragment_config_failed_0".equals(tag)) {
          return new DialogFragmentConfigFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS: {
        if ("layout/dialog_fragment_config_success_0".equals(tag)) {
          return new DialogFragmentConfigSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS1: {
        // For dialog_fragment_config_success_1 the expected tag is
        // "layout/dialog_fragment_config_success_1_0". "layout/dialog_fragment_config_success_0"
        // belongs to internal id 20 and would throw here.
        if ("layout/dialog_fragment_config_success_1_0".equals(tag)) {
          return new DialogFragmentConfigSuccess1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_success_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS2: {
        if ("layout/dialog_fragment_config_success_2_0".equals(tag)) {
          return new DialogFragmentConfigSuccess2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_success_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS3: {
        if ("layout/dialog_fragment_config_success_3_0".equals(tag)) {
          return new DialogFragmentConfigSuccess3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_success_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTCONFIGSUCCESS4: {
        if ("layout/dialog_fragment_config_success_4_0".equals(tag)) {
          return new DialogFragmentConfigSuccess4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_config_success_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTINFO: {
        // With a null tag, equals returns false and this throws rather than returning null.
        // getDataBinder prevents that path by rejecting null tags before dispatch.
        if ("layout/dialog_fragment_info_0".equals(tag)) {
          return new DialogFragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELLPHONEDESCRIPTION: {
        if ("layout/dialog_fragment_sell_phone_description_0".equals(tag)) {
          return new DialogFragmentSellPhoneDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sell_phone_description is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELLPHONEMAIN: {
        if ("layout/dialog_fragment_sell_phone_main_0".equals(tag)) {
          return new DialogFragmentSellPhoneMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sell_phone_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSELLPHONEROOT: {
        if ("layout/dialog_fragment_sell_phone_root_0".equals(tag)) {
          return new DialogFragmentSellPhoneRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sell_phone_root is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSORTING: {
        if ("layout/dialog_fragment_sorting_0".equals(tag)) {
          return new DialogFragmentSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sorting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPINCODE: {
        if ("layout/dialog_pin_code_0".equals(tag)) {
          return new DialogPinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTH: {
        if ("layout/fragment_auth_0".equals(tag)) {
          return new FragmentAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHCONFIRMNEW: {
        if ("layout/fragment_auth_confirm_new_0".equals(tag)) {
          return new FragmentAuthConfirmNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auth_confirm_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKET: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new FragmentBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMDIALOGSELL: {
        if ("layout/fragment_bottom_dialog_sell_0".equals(tag)) {
          return new FragmentBottomDialogSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_dialog_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOGLIST: {
        if ("layout/fragment_catalog_list_0".equals(tag)) {
          return new FragmentCatalogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTRATION: {
        if ("layout/fragment_filtration_0".equals(tag)) {
          return new FragmentFiltrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTRATIONMODEL: {
        if ("layout/fragment_filtration_model_0".equals(tag)) {
          return new FragmentFiltrationModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filtration_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEDETAIL: {
        if ("layout/fragment_phone_detail_0".equals(tag)) {
          return new FragmentPhoneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPINCODE: {
        if ("layout/fragment_pin_code_0".equals(tag)) {
          return new FragmentPinCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODEREADER: {
        if ("layout/fragment_qr_code_reader_0".equals(tag)) {
          return new FragmentQrCodeReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_code_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHFILTERS: {
        if ("layout/fragment_search_filters_0".equals(tag)) {
          return new FragmentSearchFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELL: {
        if ("layout/fragment_sell_0".equals(tag)) {
          return new FragmentSellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sell is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASHLOGO: {
        if ("layout/fragment_splash_logo_0".equals(tag)) {
          return new FragmentSplashLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESLIDERITEM: {
        // Last case of the first method, internal id 50.
        if ("layout/image_slider_item_0".equals(tag)) {
          return new ImageSliderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_slider_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that have no case in this switch. getDataBinder never passes such ids
    // here, because it chooses the method by range first.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 62, using the same tag check and
   * IllegalArgumentException as internalGetViewDataBinding0. getDataBinder's division by 50 is
   * what routes ids into this method.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the first case in this method; (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMCOLOR: {
        if ("layout/item_color_0".equals(tag)) {
          return new ItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERWIDE: {
        if ("layout/item_filter_wide_0".equals(tag)) {
          return new ItemFilterWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONE: {
        if ("layout/item_phone_0".equals(tag)) {
          return new ItemPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONELOADING: {
        if ("layout/item_phone_loading_0".equals(tag)) {
          return new ItemPhoneLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORT: {
        if ("layout/item_sort_0".equals(tag)) {
          return new ItemSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTBACKFINDH1: {
        // Internal id 57. The expected tag must match "layout/toolbar_layout_back_find_h1_0"
        // character for character, so the back_h1 tag is rejected even though both are toolbar
        // layouts.
        if ("layout/toolbar_layout_back_find_h1_0".equals(tag)) {
          return new ToolbarLayoutBackFindH1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_back_find_h1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTBACKH1: {
        if ("layout/toolbar_layout_back_h1_0".equals(tag)) {
          return new ToolbarLayoutBackH1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_back_h1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTBACKH2: {
        if ("layout/toolbar_layout_back_h2_0".equals(tag)) {
          return new ToolbarLayoutBackH2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_back_h2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTFINDQRH1: {
        if ("layout/toolbar_layout_find_qr_h1_0".equals(tag)) {
          return new ToolbarLayoutFindQrH1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_find_qr_h1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTH1: {
        if ("layout/toolbar_layout_h1_0".equals(tag)) {
          return new ToolbarLayoutH1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_h1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARLAYOUTH2: {
        // Internal id 62, the last in the table and the largest value the dispatcher can send
        // here.
        if ("layout/toolbar_layout_h2_0".equals(tag)) {
          return new ToolbarLayoutH2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout_h2 is invalid. Received: " + tag);
      }
    }
    // Ids 1 to 50 match no case here and return null. getDataBinder sends those to the other
    // method instead.
    return null;
  }

  /**
   * Turns a layout resource id plus its root view into a binding. Unknown layout ids give null
   * without touching the view. Known ids require a non-null tag on the root view and are then
   * routed to one of the two switch methods. A known id with a wrong tag ends in
   * IllegalArgumentException from that method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, so 0 here means this
    // mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 62 pass. Anything else skips the tag read entirely and falls to the null
    // return.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that produced it. It is read once and handed to the
      // switch method for comparison.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a plain RuntimeException. As a result, the
      // switch methods only ever receive non-null tags from this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids start at 1 and are split into groups of 50 per lookup method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked through: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0, both going to method 0.
      // Id 51 gives 1 and id 62 gives 61 / 50 = 1, both going to method 1. Ids 1 to 62 can only
      // produce 0 or 1, so no further case exists.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload taking several root views. A null or empty array returns null at once. For a known
   * layout id, a null tag on the first view throws RuntimeException. In every remaining case it
   * returns null, because this method calls neither switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come first so that views[0] below cannot throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload; 0 means the layout is unknown and no view is
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. A null or unknown tag returns
   * 0. For example, "layout/item_sort_0" yields R.layout.item_sort, while "layout/item_sort_1"
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map access also keeps a null tag from triggering initialisation of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access initialises InnerLayoutIdLookup and fills its map. The value stays boxed
    // until after the null check below, so an unknown tag returns 0 instead of failing on
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup; for example, 20 gives
   * "viewModel" and 0 gives "_all". An id outside 0 to 21 returns null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup. The name comes straight from the table with no
    // further processing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the two mappers this one depends on: the data binding library's base adapters mapper
   * and a mapper of the same simple name from a second package. Each call builds a new list
   * holding new instances of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Instantiated directly by its fully qualified name, so that class has to be present at run
    // time for this method to complete.
    result.add(new com.ralmefen.diagnosticsdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table. As a nested static class it is initialised on first
   * access to sKeys, so the table is built the first time convertBrIdToString runs, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its 22 entries, ids 0 to 21 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 maps to "_all". The other 21 names follow in alphabetical order with consecutive ids
      // from 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "availableOnly");
      sKeys.put(2, "buttonSmsVisibility");
      sKeys.put(3, "codeError");
      sKeys.put(4, "dataIsValid");
      sKeys.put(5, "enabled");
      sKeys.put(6, "error");
      sKeys.put(7, "fieldsValid");
      sKeys.put(8, "isClickable");
      sKeys.put(9, "isLoaded");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isPriceVisible");
      sKeys.put(12, "isSelfBuyout");
      sKeys.put(13, "loaded");
      sKeys.put(14, "loading");
      sKeys.put(15, "merchant");
      sKeys.put(16, "name");
      sKeys.put(17, "number");
      sKeys.put(18, "time");
      sKeys.put(19, "userExist");
      sKeys.put(20, "viewModel");
      // Last entry; 21 is the highest id for which convertBrIdToString returns a non-null name.
      sKeys.put(21, "who");
    }
  }

  /**
   * Holds the tag-to-layout-id table, initialised on the first getLayoutId call with a non-null
   * tag. Its keys are the same tag strings the switch methods expect. So a tag accepted there maps
   * back here to the layout id whose internal id selected that case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings of the form "layout/<name>_0". Values are R.layout resource ids,
     * not the internal ids 1 to 62.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Example: "layout/activity_auth_0" maps to R.layout.activity_auth, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to internal id 1.
      sKeys.put("layout/activity_auth_0", ru.landalix.android.R.layout.activity_auth);
      sKeys.put("layout/activity_main_0", ru.landalix.android.R.layout.activity_main);
      sKeys.put("layout/block_accessory_0", ru.landalix.android.R.layout.block_accessory);
      sKeys.put("layout/block_addit_information_0", ru.landalix.android.R.layout.block_addit_information);
      sKeys.put("layout/block_board_0", ru.landalix.android.R.layout.block_board);
      sKeys.put("layout/block_bottom_bar_0", ru.landalix.android.R.layout.block_bottom_bar);
      sKeys.put("layout/block_catalog_0", ru.landalix.android.R.layout.block_catalog);
      sKeys.put("layout/block_characteristics_0", ru.landalix.android.R.layout.block_characteristics);
      sKeys.put("layout/block_condition_0", ru.landalix.android.R.layout.block_condition);
      sKeys.put("layout/block_fair_price_0", ru.landalix.android.R.layout.block_fair_price);
      sKeys.put("layout/block_phone_list_0", ru.landalix.android.R.layout.block_phone_list);
      sKeys.put("layout/block_rating_0", ru.landalix.android.R.layout.block_rating);
      sKeys.put("layout/block_seller_0", ru.landalix.android.R.layout.block_seller);
      sKeys.put("layout/block_tags_0", ru.landalix.android.R.layout.block_tags);
      sKeys.put("layout/custom_fair_price_0", ru.landalix.android.R.layout.custom_fair_price);
      sKeys.put("layout/dialog_fragment_application_evaluation_0", ru.landalix.android.R.layout.dialog_fragment_application_evaluation);
      sKeys.put("layout/dialog_fragment_application_evaluation_sucess_0", ru.landalix.android.R.layout.dialog_fragment_application_evaluation_sucess);
      sKeys.put("layout/dialog_fragment_config_0", ru.landalix.android.R.layout.dialog_fragment_config);
      sKeys.put("layout/dialog_fragment_config_failed_0", ru.landalix.android.R.layout.dialog_fragment_config_failed);
      sKeys.put("layout/dialog_fragment_config_success_0", ru.landalix.android.R.layout.dialog_fragment_config_success);
      // The numbered success layouts keep their digit before the _0 suffix, so each key stays
      // distinct from "layout/dialog_fragment_config_success_0" on the line above.
      sKeys.put("layout/dialog_fragment_config_success_1_0", ru.landalix.android.R.layout.dialog_fragment_config_success_1);
      sKeys.put("layout/dialog_fragment_config_success_2_0", ru.landalix.android.R.layout.dialog_fragment_config_success_2);
      sKeys.put("layout/dialog_fragment_config_success_3_0", ru.landalix.android.R.layout.dialog_fragment_config_success_3);
      sKeys.put("layout/dialog_fragment_config_success_4_0", ru.landalix.android.R.layout.dialog_fragment_config_success_4);
      sKeys.put("layout/dialog_fragment_info_0", ru.landalix.android.R.layout.dialog_fragment_info);
      sKeys.put("layout/dialog_fragment_sell_phone_description_0", ru.landalix.android.R.layout.dialog_fragment_sell_phone_description);
      sKeys.put("layout/dialog_fragment_sell_phone_main_0", ru.landalix.android.R.layout.dialog_fragment_sell_phone_main);
      sKeys.put("layout/dialog_fragment_sell_phone_root_0", ru.landalix.android.R.layout.dialog_fragment_sell_phone_root);
      sKeys.put("layout/dialog_fragment_sorting_0", ru.landalix.android.R.layout.dialog_fragment_sorting);
      sKeys.put("layout/dialog_pin_code_0", ru.landalix.android.R.layout.dialog_pin_code);
      sKeys.put("layout/fragment_auth_0", ru.landalix.android.R.layout.fragment_auth);
      sKeys.put("layout/fragment_auth_confirm_new_0", ru.landalix.android.R.layout.fragment_auth_confirm_new);
      sKeys.put("layout/fragment_basket_0", ru.landalix.android.R.layout.fragment_basket);
      sKeys.put("layout/fragment_bottom_dialog_sell_0", ru.landalix.android.R.layout.fragment_bottom_dialog_sell);
      sKeys.put("layout/fragment_catalog_0", ru.landalix.android.R.layout.fragment_catalog);
      sKeys.put("layout/fragment_catalog_list_0", ru.landalix.android.R.layout.fragment_catalog_list);
      sKeys.put("layout/fragment_filtration_0", ru.landalix.android.R.layout.fragment_filtration);
      sKeys.put("layout/fragment_filtration_model_0", ru.landalix.android.R.layout.fragment_filtration_model);
      sKeys.put("layout/fragment_main_0", ru.landalix.android.R.layout.fragment_main);
      sKeys.put("layout/fragment_phone_detail_0", ru.landalix.android.R.layout.fragment_phone_detail);
      sKeys.put("layout/fragment_pin_code_0", ru.landalix.android.R.layout.fragment_pin_code);
      sKeys.put("layout/fragment_profile_0", ru.landalix.android.R.layout.fragment_profile);
      sKeys.put("layout/fragment_qr_code_reader_0", ru.landalix.android.R.layout.fragment_qr_code_reader);
      sKeys.put("layout/fragment_search_0", ru.landalix.android.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_filters_0", ru.landalix.android.R.layout.fragment_search_filters);
      sKeys.put("layout/fragment_search_list_0", ru.landalix.android.R.layout.fragment_search_list);
      sKeys.put("layout/fragment_sell_0", ru.landalix.android.R.layout.fragment_sell);
      sKeys.put("layout/fragment_splash_logo_0", ru.landalix.android.R.layout.fragment_splash_logo);
      sKeys.put("layout/fragment_support_0", ru.landalix.android.R.layout.fragment_support);
      // image_slider_item, the layout with internal id 50.
      sKeys.put("layout/image_slider_item_0", ru.landalix.android.R.layout.image_slider_item);
      // item_color, the layout with internal id 51. The order of entries has no effect on this
      // map, since HashMap lookup depends only on the key.
      sKeys.put("layout/item_color_0", ru.landalix.android.R.layout.item_color);
      sKeys.put("layout/item_filter_0", ru.landalix.android.R.layout.item_filter);
      sKeys.put("layout/item_filter_wide_0", ru.landalix.android.R.layout.item_filter_wide);
      sKeys.put("layout/item_phone_0", ru.landalix.android.R.layout.item_phone);
      sKeys.put("layout/item_phone_loading_0", ru.landalix.android.R.layout.item_phone_loading);
      sKeys.put("layout/item_sort_0", ru.landalix.android.R.layout.item_sort);
      sKeys.put("layout/toolbar_layout_back_find_h1_0", ru.landalix.android.R.layout.toolbar_layout_back_find_h1);
      sKeys.put("layout/toolbar_layout_back_h1_0", ru.landalix.android.R.layout.toolbar_layout_back_h1);
      sKeys.put("layout/toolbar_layout_back_h2_0", ru.landalix.android.R.layout.toolbar_layout_back_h2);
      sKeys.put("layout/toolbar_layout_find_qr_h1_0", ru.landalix.android.R.layout.toolbar_layout_find_qr_h1);
      sKeys.put("layout/toolbar_layout_h1_0", ru.landalix.android.R.layout.toolbar_layout_h1);
      // Last of the 62 keys. A new layout needs an entry here, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP, an internal id constant and a case in the matching switch
      // method, all using the same tag string.
      sKeys.put("layout/toolbar_layout_h2_0", ru.landalix.android.R.layout.toolbar_layout_h2);
    }
  }
}

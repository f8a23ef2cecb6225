/*
 * Maps Android layout resource ids to the binding classes that wrap their inflated views, so the
 * data binding runtime can build a binding for a given layout. A static table turns each
 * registered layout resource into a local number from 1 to 118. getDataBinder splits that number
 * into blocks of fifty, resolves the first two blocks inline and hands the third block to
 * createTaggedBinding. Before any binding is built, the root view must carry a tag, and that tag
 * must equal the string expected for the layout, or an exception is thrown. Unregistered layouts
 * yield null, and collectDependencies supplies one further mapper from the data binding library
 * alongside this one.
 */
package com.dravirel.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.databinding.ActivityAddCardBindingImpl;
import com.dravirel.module.databinding.ActivityAddCardBobBindingImpl;
import com.dravirel.module.databinding.ActivityAuthBindingImpl;
import com.dravirel.module.databinding.ActivityFinalGridBindingImpl;
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBindingImpl;
import com.dravirel.module.databinding.AdditivePopItemBindingImpl;
import com.dravirel.module.databinding.AddressDetailsPopupBindingImpl;
import com.dravirel.module.databinding.BannerFragmentBindingImpl;
import com.dravirel.module.databinding.BasketFragmentBindingImpl;
import com.dravirel.module.databinding.BasketRowItemBindingImpl;
import com.dravirel.module.databinding.CheckoutFragmentBindingImpl;
import com.dravirel.module.databinding.CheckoutRowItemBindingImpl;
import com.dravirel.module.databinding.ContactUsSheetBindingImpl;
import com.dravirel.module.databinding.FragmentAccountInfoBindingImpl;
import com.dravirel.module.databinding.FragmentBusinessInformationBindingImpl;
import com.dravirel.module.databinding.FragmentCreateDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentCuisinesBindingImpl;
import com.dravirel.module.databinding.FragmentDravirelPickerBindingImpl;
import com.dravirel.module.databinding.FragmentEditDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentEmailBindingImpl;
import com.dravirel.module.databinding.FragmentEmailSuccessBindingImpl;
import com.dravirel.module.databinding.FragmentEmailTroubleBindingImpl;
import com.dravirel.module.databinding.FragmentFavoriteStoresBindingImpl;
import com.dravirel.module.databinding.FragmentFavoritesBindingImpl;
import com.dravirel.module.databinding.FragmentFiltersBindingImpl;
import com.dravirel.module.databinding.FragmentHomeContainerBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderCollapseBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderToolbarBindingImpl;
import com.dravirel.module.databinding.FragmentMyAddressesBindingImpl;
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBindingImpl;
import com.dravirel.module.databinding.FragmentMyProductsBindingImpl;
import com.dravirel.module.databinding.FragmentOosSheetBindingImpl;
import com.dravirel.module.databinding.FragmentOrderPaymentPendingBindingImpl;
import com.dravirel.module.databinding.FragmentPageObjectBindingImpl;
import com.dravirel.module.databinding.FragmentRecentOrdersBindingImpl;
import com.dravirel.module.databinding.FragmentSettingsBindingImpl;
import com.dravirel.module.databinding.FragmentSplashBindingImpl;
import com.dravirel.module.databinding.FragmentTimePickerBindingImpl;
import com.dravirel.module.databinding.FragmentWalletBindingImpl;
import com.dravirel.module.databinding.HomeFragmentBindingImpl;
import com.dravirel.module.databinding.HomePageBannersBindingImpl;
import com.dravirel.module.databinding.HomePageBannersItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockBindingImpl;
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.HomePageFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBindingImpl;
import com.dravirel.module.databinding.HomePageNoServicesBindingImpl;
import com.dravirel.module.databinding.HomePageProductsBindingImpl;
import com.dravirel.module.databinding.HomePageProvidersBindingImpl;
import com.dravirel.module.databinding.HomePageStoresBindingImpl;
import com.dravirel.module.databinding.ItemCuisineHorizontalBindingImpl;
import com.dravirel.module.databinding.ItemCuisineVerticalBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreProductBindingImpl;
import com.dravirel.module.databinding.ItemNoResultsBindingImpl;
import com.dravirel.module.databinding.ItemProductFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreTagsBindingImpl;
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBindingImpl;
import com.dravirel.module.databinding.ItemsGridviewSubheaderBindingImpl;
import com.dravirel.module.databinding.ListItemTimePickerBindingImpl;
import com.dravirel.module.databinding.ListPopupItemBindingImpl;
import com.dravirel.module.databinding.ListResultItemBindingImpl;
import com.dravirel.module.databinding.ListSectionCategoryBindingImpl;
import com.dravirel.module.databinding.ListSectionHeaderBindingImpl;
import com.dravirel.module.databinding.ListSubcategoryItemBindingImpl;
import com.dravirel.module.databinding.LoginFragmentBindingImpl;
import com.dravirel.module.databinding.MainActivityBindingImpl;
import com.dravirel.module.databinding.MapFragmentBindingImpl;
import com.dravirel.module.databinding.NokAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NokListAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NotifyMeItemsFragmentBindingImpl;
import com.dravirel.module.databinding.OTPFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsItemBindingImpl;
import com.dravirel.module.databinding.OrderHistoryFragmentBindingImpl;
import com.dravirel.module.databinding.OrderHistoryItemBindingImpl;
import com.dravirel.module.databinding.OrderProcessFragmentBindingImpl;
import com.dravirel.module.databinding.PageFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneAuthFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneOtpFragmentBindingImpl;
import com.dravirel.module.databinding.PickDropActivityBindingImpl;
import com.dravirel.module.databinding.PickDropDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.PickupStoreSheetBindingImpl;
import com.dravirel.module.databinding.ProductFragmentBindingImpl;
import com.dravirel.module.databinding.ProductItemBindingImpl;
import com.dravirel.module.databinding.ProductItemHeaderBindingImpl;
import com.dravirel.module.databinding.ProductListLayoutBindingImpl;
import com.dravirel.module.databinding.ProductReplaceItemBindingImpl;
import com.dravirel.module.databinding.ProductsCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileWebviewActivityBindingImpl;
import com.dravirel.module.databinding.ProgressLayoutBindingImpl;
import com.dravirel.module.databinding.ProviderCellViewBindingImpl;
import com.dravirel.module.databinding.ProviderHeaderViewBindingImpl;
import com.dravirel.module.databinding.ProvidersFragmentBindingImpl;
import com.dravirel.module.databinding.SearchFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionItemBindingImpl;
import com.dravirel.module.databinding.SearchPageStoresBindingImpl;
import com.dravirel.module.databinding.ServicesFilterItemBindingImpl;
import com.dravirel.module.databinding.SheetAddressLayoutBindingImpl;
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBindingImpl;
import com.dravirel.module.databinding.SheetPaymentLayoutBindingImpl;
import com.dravirel.module.databinding.SheetProductRemoveBindingImpl;
import com.dravirel.module.databinding.SheetProductRepeatBindingImpl;
import com.dravirel.module.databinding.SheetProductReplaceBindingImpl;
import com.dravirel.module.databinding.ShortcutCellLayoutBindingImpl;
import com.dravirel.module.databinding.SubcategoriesItemBindingImpl;
import com.dravirel.module.databinding.TipOptionCellBindingImpl;
import com.dravirel.module.databinding.UserInfoFragmentBindingImpl;
import com.dravirel.module.databinding.ViewGridBindingImpl;
import com.ixvadex.barista.R;

import feedback.FeedbackBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.OnBoardingBindingImpl;

/**
 * Holds no instance state of its own. Every lookup goes through the static layoutIds table, so any
 * instance resolves a layout the same way as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The key is an R.layout resource id and the value is this class's local layout number.
   * SparseIntArray.get returns 0 for a missing key, and every stored value is at least 1, so a
   * result of 0 means the layout is not handled here. The initial capacity of 118 equals the
   * number of entries put in the static block, so the array does not have to grow while it is
   * filled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(118);

  static {
    // Local numbers run from 1 to 118 and follow the layout names in sorted order. Each number
    // must match a case in getDataBinder or createTaggedBinding. Inserting a layout in the middle
    // would shift every later number, so the cases, their tag strings and the block split by fifty
    // would all have to move together. A new layout added at the end as 119 would land in block 2,
    // because (119 - 1) / 50 is 2, and would need a case in createTaggedBinding.
    layoutIds.put(R.layout.activity_add_card, 1);
    layoutIds.put(R.layout.activity_add_card_bob, 2);
    layoutIds.put(R.layout.activity_final_grid, 3);
    layoutIds.put(R.layout.activity_shared_element_launched, 4);
    layoutIds.put(R.layout.additive_pop_item, 5);
    layoutIds.put(R.layout.address_details_popup, 6);
    layoutIds.put(R.layout.banner_details_fragment, 7);
    layoutIds.put(R.layout.base_activity, 8);
    layoutIds.put(R.layout.basket_fragment, 9);
    layoutIds.put(R.layout.basket_row_item, 10);
    layoutIds.put(R.layout.checkout_fragment, 11);
    layoutIds.put(R.layout.checkout_row_item, 12);
    layoutIds.put(R.layout.contact_us_sheet, 13);
    layoutIds.put(R.layout.favorites_fragment, 14);
    layoutIds.put(R.layout.feedback_fragment, 15);
    layoutIds.put(R.layout.fragment_account_info, 16);
    layoutIds.put(R.layout.fragment_business_information, 17);
    layoutIds.put(R.layout.fragment_create_dravirel, 18);
    layoutIds.put(R.layout.fragment_cuisines, 19);
    layoutIds.put(R.layout.fragment_dravirel_picker, 20);
    layoutIds.put(R.layout.fragment_edit_dravirel, 21);
    layoutIds.put(R.layout.fragment_email, 22);
    layoutIds.put(R.layout.fragment_email_success, 23);
    layoutIds.put(R.layout.fragment_email_trouble, 24);
    layoutIds.put(R.layout.fragment_favorite_stores, 25);
    layoutIds.put(R.layout.fragment_filters, 26);
    layoutIds.put(R.layout.fragment_home_container, 27);
    layoutIds.put(R.layout.fragment_home_header_collapse, 28);
    layoutIds.put(R.layout.fragment_home_header_toolbar, 29);
    layoutIds.put(R.layout.fragment_login, 30);
    layoutIds.put(R.layout.fragment_my_addresses, 31);
    layoutIds.put(R.layout.fragment_my_payment_methods, 32);
    layoutIds.put(R.layout.fragment_my_products, 33);
    layoutIds.put(R.layout.fragment_order_payment_pending, 34);
    layoutIds.put(R.layout.fragment_order_process, 35);
    layoutIds.put(R.layout.fragment_page_object, 36);
    layoutIds.put(R.layout.fragment_recent_orders, 37);
    layoutIds.put(R.layout.fragment_settings, 38);
    layoutIds.put(R.layout.fragment_splash, 39);
    layoutIds.put(R.layout.fragment_wallet, 40);
    layoutIds.put(R.layout.home_fragment, 41);
    layoutIds.put(R.layout.home_page_banners, 42);
    layoutIds.put(R.layout.home_page_banners_item, 43);
    layoutIds.put(R.layout.home_page_block, 44);
    layoutIds.put(R.layout.home_page_block_eta_full_item, 45);
    layoutIds.put(R.layout.home_page_block_item_full, 46);
    layoutIds.put(R.layout.home_page_block_item_full_bottom_text, 47);
    layoutIds.put(R.layout.home_page_block_item_full_centeral_text, 48);
    layoutIds.put(R.layout.home_page_block_item_white, 49);
    layoutIds.put(R.layout.home_page_full_item, 50);
    // Number 51 starts the second block of fifty: (51 - 1) / 50 = 1. Layouts from here through
    // provider_header_view at 100 are resolved by the case 1 switch in getDataBinder.
    layoutIds.put(R.layout.home_page_no_services, 51);
    layoutIds.put(R.layout.home_page_pickup_no_service, 52);
    layoutIds.put(R.layout.home_page_products, 53);
    layoutIds.put(R.layout.home_page_providers, 54);
    layoutIds.put(R.layout.home_page_stores, 55);
    layoutIds.put(R.layout.item_cuisine_horizontal, 56);
    layoutIds.put(R.layout.item_cuisine_vertical, 57);
    layoutIds.put(R.layout.item_favorite_store, 58);
    layoutIds.put(R.layout.item_favorite_store_product, 59);
    layoutIds.put(R.layout.item_no_results, 60);
    layoutIds.put(R.layout.item_product_feedback, 61);
    layoutIds.put(R.layout.item_store_feedback, 62);
    layoutIds.put(R.layout.item_store_tags, 63);
    layoutIds.put(R.layout.items_checkout_category_header, 64);
    layoutIds.put(R.layout.items_gridview_subheader, 65);
    layoutIds.put(R.layout.list_item_time_picker, 66);
    layoutIds.put(R.layout.list_popup_item, 67);
    layoutIds.put(R.layout.list_result_item, 68);
    layoutIds.put(R.layout.list_section_category, 69);
    layoutIds.put(R.layout.list_section_header, 70);
    layoutIds.put(R.layout.list_subcategory_item, 71);
    layoutIds.put(R.layout.main_activity, 72);
    layoutIds.put(R.layout.map_fragment, 73);
    layoutIds.put(R.layout.nok_alert_layout, 74);
    layoutIds.put(R.layout.nok_list_alert_layout, 75);
    layoutIds.put(R.layout.notify_me_items_fragment, 76);
    layoutIds.put(R.layout.onboarding_activity, 77);
    layoutIds.put(R.layout.oos_sheet, 78);
    layoutIds.put(R.layout.order_details_fragment, 79);
    layoutIds.put(R.layout.order_details_item, 80);
    layoutIds.put(R.layout.order_history_fragment, 81);
    layoutIds.put(R.layout.order_history_item, 82);
    layoutIds.put(R.layout.otp_fragment, 83);
    layoutIds.put(R.layout.page_fragment, 84);
    layoutIds.put(R.layout.phone_auth_fragment, 85);
    layoutIds.put(R.layout.phone_otp_fragment, 86);
    layoutIds.put(R.layout.pick_drop_activity, 87);
    layoutIds.put(R.layout.pick_drop_details_fragment, 88);
    layoutIds.put(R.layout.product_customization_replace_sheet, 89);
    layoutIds.put(R.layout.product_fragment, 90);
    layoutIds.put(R.layout.product_item, 91);
    layoutIds.put(R.layout.product_item_header, 92);
    layoutIds.put(R.layout.product_list_layout, 93);
    layoutIds.put(R.layout.product_replace_item, 94);
    layoutIds.put(R.layout.products_collection_fragment, 95);
    layoutIds.put(R.layout.profile_fragment, 96);
    layoutIds.put(R.layout.profile_webview_activity, 97);
    layoutIds.put(R.layout.progress_layout, 98);
    layoutIds.put(R.layout.provider_cell_view, 99);
    layoutIds.put(R.layout.provider_header_view, 100);
    // Number 101 starts the third block: (101 - 1) / 50 = 2. providers_fragment and the seventeen
    // layouts after it are resolved by createTaggedBinding rather than inline.
    layoutIds.put(R.layout.providers_fragment, 101);
    layoutIds.put(R.layout.search_fragment, 102);
    layoutIds.put(R.layout.search_page_collection_fragment, 103);
    layoutIds.put(R.layout.search_page_collection_item, 104);
    layoutIds.put(R.layout.search_page_stores, 105);
    layoutIds.put(R.layout.services_filter_item, 106);
    layoutIds.put(R.layout.sheet_address_layout, 107);
    layoutIds.put(R.layout.sheet_list_popup_item_no_image_layout, 108);
    layoutIds.put(R.layout.sheet_payment_layout, 109);
    layoutIds.put(R.layout.sheet_pickup_store, 110);
    layoutIds.put(R.layout.sheet_product_remove_layout, 111);
    layoutIds.put(R.layout.sheet_product_repeat_layout, 112);
    layoutIds.put(R.layout.shortcut_cell_layout, 113);
    layoutIds.put(R.layout.subcategories_item, 114);
    layoutIds.put(R.layout.time_picker_fragment, 115);
    layoutIds.put(R.layout.tip_option_cell, 116);
    layoutIds.put(R.layout.user_info_fragment, 117);
    // view_grid takes the highest number, 118, which still falls in block 2 because (118 - 1) / 50
    // is 2.
    layoutIds.put(R.layout.view_grid, 118);
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the androidx data binding
   * library, so that mapper is loaded together with this one. A new list and a new mapper instance
   * are created on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Builds the binding for a single root view. The layoutId argument is the R.layout value, and it
   * is first converted to the local number. Zero means the layout is unknown, and the method
   * returns null. For a known layout, a missing tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException naming the layout and the received value. A view inflated from
   * another layout than the one claimed therefore fails at once instead of being bound with the
   * wrong class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login gives 30. An R.layout value that was never put in the table
    // gives SparseIntArray's default of 0.
    int id = layoutIds.get(layoutId);
    // Only positive numbers are dispatched. The stored values start at 1, so 0 is free to mean not
    // found and skips straight to the final return null without reading the tag.
    if(id > 0) {
      // The expected tags have the form layout/, then the layout name, then _0. The tag is read
      // from the root view passed in, not from any child.
      final Object tag = view.getTag();
      // A null tag is treated as a hard error rather than as a mismatch. It is checked once before
      // dispatch, so none of the cases below has to handle null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout indices are dispatched in groups of 50.
      switch((id - 1) / 50) {
        // Block 0 covers numbers 1 to 50. For example, 30 gives (30 - 1) / 50 = 0, and 50 gives 49
        // / 50 = 0.
        case 0: {
          // Each case compares a string literal against the tag with equals. A tag that is not a
          // String, or a String for another layout, fails the test and reaches the throw.
          switch(id) {
            // Number 1 is activity_add_card. A view tagged layout/activity_add_card_0 gets
            // ActivityAddCardBindingImpl, and any other tag gets an IllegalArgumentException.
            case  1: {
              if("layout/activity_add_card_0".equals(tag)) {
                return new ActivityAddCardBindingImpl(component, view);
              }
              // The message is built by string concatenation, so a non-String tag appears through
              // its toString value, which helps show what the view actually carried.
              throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
            }
            // activity_add_card_bob has its own number and tag and builds
            // ActivityAddCardBobBindingImpl. A view from activity_add_card does not match here,
            // even though the names share a prefix.
            case  2: {
              if("layout/activity_add_card_bob_0".equals(tag)) {
                return new ActivityAddCardBobBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_add_card_bob is invalid. Received: " + tag);
            }
            case  3: {
              if("layout/activity_final_grid_0".equals(tag)) {
                return new ActivityFinalGridBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_final_grid is invalid. Received: " + tag);
            }
            case  4: {
              if("layout/activity_shared_element_launched_0".equals(tag)) {
                return new ActivitySharedElementLaunchedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_shared_element_launched is invalid. Received: " + tag);
            }
            case  5: {
              if("layout/additive_pop_item_0".equals(tag)) {
                return new AdditivePopItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for additive_pop_item is invalid. Received: " + tag);
            }
            case  6: {
              if("layout/address_details_popup_0".equals(tag)) {
                return new AddressDetailsPopupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for address_details_popup is invalid. Received: " + tag);
            }
            // banner_details_fragment builds BannerFragmentBindingImpl. Here the binding class is
            // chosen by this case, not derived from the layout name.
            case  7: {
              if("layout/banner_details_fragment_0".equals(tag)) {
                return new BannerFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for banner_details_fragment is invalid. Received: " + tag);
            }
            // base_activity is bound with ActivityAuthBindingImpl. The tag checked is still the
            // one for base_activity, so the view must come from that layout whatever the class
            // name suggests.
            case  8: {
              if("layout/base_activity_0".equals(tag)) {
                return new ActivityAuthBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
            }
            case  9: {
              if("layout/basket_fragment_0".equals(tag)) {
                return new BasketFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
            }
            case  10: {
              if("layout/basket_row_item_0".equals(tag)) {
                return new BasketRowItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for basket_row_item is invalid. Received: " + tag);
            }
            case  11: {
              if("layout/checkout_fragment_0".equals(tag)) {
                return new CheckoutFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
            }
            case  12: {
              if("layout/checkout_row_item_0".equals(tag)) {
                return new CheckoutRowItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for checkout_row_item is invalid. Received: " + tag);
            }
            case  13: {
              if("layout/contact_us_sheet_0".equals(tag)) {
                return new ContactUsSheetBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for contact_us_sheet is invalid. Received: " + tag);
            }
            // favorites_fragment builds FragmentFavoritesBindingImpl, while
            // fragment_favorite_stores at 25 builds FragmentFavoriteStoresBindingImpl. They are
            // separate layouts with separate numbers and tags.
            case  14: {
              if("layout/favorites_fragment_0".equals(tag)) {
                return new FragmentFavoritesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
            }
            // FeedbackBinding is taken from the feedback package rather than the databinding
            // package that most classes here come from. It is constructed with the same component
            // and view arguments as the rest.
            case  15: {
              if("layout/feedback_fragment_0".equals(tag)) {
                return new FeedbackBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
            }
            case  16: {
              if("layout/fragment_account_info_0".equals(tag)) {
                return new FragmentAccountInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
            }
            case  17: {
              if("layout/fragment_business_information_0".equals(tag)) {
                return new FragmentBusinessInformationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_business_information is invalid. Received: " + tag);
            }
            case  18: {
              if("layout/fragment_create_dravirel_0".equals(tag)) {
                return new FragmentCreateDravirelBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_dravirel is invalid. Received: " + tag);
            }
            case  19: {
              if("layout/fragment_cuisines_0".equals(tag)) {
                return new FragmentCuisinesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cuisines is invalid. Received: " + tag);
            }
            case  20: {
              if("layout/fragment_dravirel_picker_0".equals(tag)) {
                return new FragmentDravirelPickerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dravirel_picker is invalid. Received: " + tag);
            }
            case  21: {
              if("layout/fragment_edit_dravirel_0".equals(tag)) {
                return new FragmentEditDravirelBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_edit_dravirel is invalid. Received: " + tag);
            }
            case  22: {
              if("layout/fragment_email_0".equals(tag)) {
                return new FragmentEmailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
            }
            case  23: {
              if("layout/fragment_email_success_0".equals(tag)) {
                return new FragmentEmailSuccessBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_email_success is invalid. Received: " + tag);
            }
            case  24: {
              if("layout/fragment_email_trouble_0".equals(tag)) {
                return new FragmentEmailTroubleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_email_trouble is invalid. Received: " + tag);
            }
            case  25: {
              if("layout/fragment_favorite_stores_0".equals(tag)) {
                return new FragmentFavoriteStoresBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_favorite_stores is invalid. Received: " + tag);
            }
            case  26: {
              if("layout/fragment_filters_0".equals(tag)) {
                return new FragmentFiltersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
            }
            // fragment_home_container at 27 is followed by the two home header layouts at 28 and
            // 29. Each is checked against its own tag, so the collapse and toolbar headers cannot
            // be swapped.
            case  27: {
              if("layout/fragment_home_container_0".equals(tag)) {
                return new FragmentHomeContainerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
            }
            case  28: {
              if("layout/fragment_home_header_collapse_0".equals(tag)) {
                return new FragmentHomeHeaderCollapseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home_header_collapse is invalid. Received: " + tag);
            }
            case  29: {
              if("layout/fragment_home_header_toolbar_0".equals(tag)) {
                return new FragmentHomeHeaderToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home_header_toolbar is invalid. Received: " + tag);
            }
            // Worked path for fragment_login: R.layout.fragment_login gives 30, block (30 - 1) /
            // 50 = 0 selects this switch, this case is taken, and the tag must equal
            // layout/fragment_login_0 to yield LoginFragmentBindingImpl.
            case  30: {
              if("layout/fragment_login_0".equals(tag)) {
                return new LoginFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            }
            case  31: {
              if("layout/fragment_my_addresses_0".equals(tag)) {
                return new FragmentMyAddressesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_my_addresses is invalid. Received: " + tag);
            }
            case  32: {
              if("layout/fragment_my_payment_methods_0".equals(tag)) {
                return new FragmentMyPaymentMethodsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_my_payment_methods is invalid. Received: " + tag);
            }
            case  33: {
              if("layout/fragment_my_products_0".equals(tag)) {
                return new FragmentMyProductsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_my_products is invalid. Received: " + tag);
            }
            case  34: {
              if("layout/fragment_order_payment_pending_0".equals(tag)) {
                return new FragmentOrderPaymentPendingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_order_payment_pending is invalid. Received: " + tag);
            }
            // fragment_order_process builds OrderProcessFragmentBindingImpl. The word order of the
            // class name differs from the layout name, so search by the tag string when tracing
            // this pair.
            case  35: {
              if("layout/fragment_order_process_0".equals(tag)) {
                return new OrderProcessFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_order_process is invalid. Received: " + tag);
            }
            case  36: {
              if("layout/fragment_page_object_0".equals(tag)) {
                return new FragmentPageObjectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_page_object is invalid. Received: " + tag);
            }
            case  37: {
              if("layout/fragment_recent_orders_0".equals(tag)) {
                return new FragmentRecentOrdersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
            }
            case  38: {
              if("layout/fragment_settings_0".equals(tag)) {
                return new FragmentSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  39: {
              if("layout/fragment_splash_0".equals(tag)) {
                return new FragmentSplashBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            }
            case  40: {
              if("layout/fragment_wallet_0".equals(tag)) {
                return new FragmentWalletBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
            }
            case  41: {
              if("layout/home_fragment_0".equals(tag)) {
                return new HomeFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
            }
            case  42: {
              if("layout/home_page_banners_0".equals(tag)) {
                return new HomePageBannersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_banners is invalid. Received: " + tag);
            }
            case  43: {
              if("layout/home_page_banners_item_0".equals(tag)) {
                return new HomePageBannersItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_banners_item is invalid. Received: " + tag);
            }
            case  44: {
              if("layout/home_page_block_0".equals(tag)) {
                return new HomePageBlockBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block is invalid. Received: " + tag);
            }
            case  45: {
              if("layout/home_page_block_eta_full_item_0".equals(tag)) {
                return new HomePageBlockEtaFullItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block_eta_full_item is invalid. Received: " + tag);
            }
            case  46: {
              if("layout/home_page_block_item_full_0".equals(tag)) {
                return new HomePageBlockItemFullBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block_item_full is invalid. Received: " + tag);
            }
            case  47: {
              if("layout/home_page_block_item_full_bottom_text_0".equals(tag)) {
                return new HomePageBlockItemFullBottomTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block_item_full_bottom_text is invalid. Received: " + tag);
            }
            case  48: {
              if("layout/home_page_block_item_full_centeral_text_0".equals(tag)) {
                return new HomePageBlockItemFullCenteralTextBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block_item_full_centeral_text is invalid. Received: " + tag);
            }
            case  49: {
              if("layout/home_page_block_item_white_0".equals(tag)) {
                return new HomePageBlockItemWhiteBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
            }
            // Number 50 is the last case of block 0. (50 - 1) / 50 = 0, while 51 gives 1 and moves
            // to the next block.
            case  50: {
              if("layout/home_page_full_item_0".equals(tag)) {
                return new HomePageFullItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_full_item is invalid. Received: " + tag);
            }
          }
          // If no inner case matches, control leaves the outer switch and the method ends with
          // return null.
          break;
        }
        // Block 1 covers 51 to 100. 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
        case 1: {
          switch(id) {
            case  51: {
              if("layout/home_page_no_services_0".equals(tag)) {
                return new HomePageNoServicesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_no_services is invalid. Received: " + tag);
            }
            // home_page_pickup_no_service is bound with HomePageNoServiceStorePickupBindingImpl.
            // It sits next to home_page_no_services at 51, which uses a different class and tag.
            case  52: {
              if("layout/home_page_pickup_no_service_0".equals(tag)) {
                return new HomePageNoServiceStorePickupBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_pickup_no_service is invalid. Received: " + tag);
            }
            case  53: {
              if("layout/home_page_products_0".equals(tag)) {
                return new HomePageProductsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_products is invalid. Received: " + tag);
            }
            case  54: {
              if("layout/home_page_providers_0".equals(tag)) {
                return new HomePageProvidersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_providers is invalid. Received: " + tag);
            }
            case  55: {
              if("layout/home_page_stores_0".equals(tag)) {
                return new HomePageStoresBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for home_page_stores is invalid. Received: " + tag);
            }
            case  56: {
              if("layout/item_cuisine_horizontal_0".equals(tag)) {
                return new ItemCuisineHorizontalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cuisine_horizontal is invalid. Received: " + tag);
            }
            case  57: {
              if("layout/item_cuisine_vertical_0".equals(tag)) {
                return new ItemCuisineVerticalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cuisine_vertical is invalid. Received: " + tag);
            }
            case  58: {
              if("layout/item_favorite_store_0".equals(tag)) {
                return new ItemFavoriteStoreBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_favorite_store is invalid. Received: " + tag);
            }
            case  59: {
              if("layout/item_favorite_store_product_0".equals(tag)) {
                return new ItemFavoriteStoreProductBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_favorite_store_product is invalid. Received: " + tag);
            }
            case  60: {
              if("layout/item_no_results_0".equals(tag)) {
                return new ItemNoResultsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_no_results is invalid. Received: " + tag);
            }
            case  61: {
              if("layout/item_product_feedback_0".equals(tag)) {
                return new ItemProductFeedbackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_product_feedback is invalid. Received: " + tag);
            }
            case  62: {
              if("layout/item_store_feedback_0".equals(tag)) {
                return new ItemStoreFeedbackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_store_feedback is invalid. Received: " + tag);
            }
            case  63: {
              if("layout/item_store_tags_0".equals(tag)) {
                return new ItemStoreTagsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_store_tags is invalid. Received: " + tag);
            }
            case  64: {
              if("layout/items_checkout_category_header_0".equals(tag)) {
                return new ItemsCheckoutCategoryHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for items_checkout_category_header is invalid. Received: " + tag);
            }
            case  65: {
              if("layout/items_gridview_subheader_0".equals(tag)) {
                return new ItemsGridviewSubheaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for items_gridview_subheader is invalid. Received: " + tag);
            }
            case  66: {
              if("layout/list_item_time_picker_0".equals(tag)) {
                return new ListItemTimePickerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_item_time_picker is invalid. Received: " + tag);
            }
            case  67: {
              if("layout/list_popup_item_0".equals(tag)) {
                return new ListPopupItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_popup_item is invalid. Received: " + tag);
            }
            case  68: {
              if("layout/list_result_item_0".equals(tag)) {
                return new ListResultItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_result_item is invalid. Received: " + tag);
            }
            case  69: {
              if("layout/list_section_category_0".equals(tag)) {
                return new ListSectionCategoryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_section_category is invalid. Received: " + tag);
            }
            case  70: {
              if("layout/list_section_header_0".equals(tag)) {
                return new ListSectionHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_section_header is invalid. Received: " + tag);
            }
            case  71: {
              if("layout/list_subcategory_item_0".equals(tag)) {
                return new ListSubcategoryItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for list_subcategory_item is invalid. Received: " + tag);
            }
            case  72: {
              if("layout/main_activity_0".equals(tag)) {
                return new MainActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            }
            case  73: {
              if("layout/map_fragment_0".equals(tag)) {
                return new MapFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
            }
            case  74: {
              if("layout/nok_alert_layout_0".equals(tag)) {
                return new NokAlertLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for nok_alert_layout is invalid. Received: " + tag);
            }
            case  75: {
              if("layout/nok_list_alert_layout_0".equals(tag)) {
                return new NokListAlertLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for nok_list_alert_layout is invalid. Received: " + tag);
            }
            case  76: {
              if("layout/notify_me_items_fragment_0".equals(tag)) {
                return new NotifyMeItemsFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for notify_me_items_fragment is invalid. Received: " + tag);
            }
            // onboarding_activity builds OnBoardingBindingImpl from the app.ui.listeners package.
            // Along with FeedbackBinding, it is one of the two classes here not taken from the
            // databinding package.
            case  77: {
              if("layout/onboarding_activity_0".equals(tag)) {
                return new OnBoardingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
            }
            // oos_sheet builds FragmentOosSheetBindingImpl. The tag checked is layout/oos_sheet_0,
            // matching the layout name rather than the class name.
            case  78: {
              if("layout/oos_sheet_0".equals(tag)) {
                return new FragmentOosSheetBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for oos_sheet is invalid. Received: " + tag);
            }
            case  79: {
              if("layout/order_details_fragment_0".equals(tag)) {
                return new OrderDetailsFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
            }
            case  80: {
              if("layout/order_details_item_0".equals(tag)) {
                return new OrderDetailsItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_details_item is invalid. Received: " + tag);
            }
            case  81: {
              if("layout/order_history_fragment_0".equals(tag)) {
                return new OrderHistoryFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
            }
            case  82: {
              if("layout/order_history_item_0".equals(tag)) {
                return new OrderHistoryItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for order_history_item is invalid. Received: " + tag);
            }
            // otp_fragment builds OTPFragmentBindingImpl. phone_otp_fragment at 86 is a separate
            // layout with PhoneOtpFragmentBindingImpl and its own tag.
            case  83: {
              if("layout/otp_fragment_0".equals(tag)) {
                return new OTPFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
            }
            case  84: {
              if("layout/page_fragment_0".equals(tag)) {
                return new PageFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
            }
            case  85: {
              if("layout/phone_auth_fragment_0".equals(tag)) {
                return new PhoneAuthFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for phone_auth_fragment is invalid. Received: " + tag);
            }
            case  86: {
              if("layout/phone_otp_fragment_0".equals(tag)) {
                return new PhoneOtpFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for phone_otp_fragment is invalid. Received: " + tag);
            }
            case  87: {
              if("layout/pick_drop_activity_0".equals(tag)) {
                return new PickDropActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for pick_drop_activity is invalid. Received: " + tag);
            }
            case  88: {
              if("layout/pick_drop_details_fragment_0".equals(tag)) {
                return new PickDropDetailsFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for pick_drop_details_fragment is invalid. Received: " + tag);
            }
            // product_customization_replace_sheet is bound by SheetProductReplaceBindingImpl.
            // product_replace_item at 94 has its own ProductReplaceItemBindingImpl.
            case  89: {
              if("layout/product_customization_replace_sheet_0".equals(tag)) {
                return new SheetProductReplaceBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_customization_replace_sheet is invalid. Received: " + tag);
            }
            case  90: {
              if("layout/product_fragment_0".equals(tag)) {
                return new ProductFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
            }
            case  91: {
              if("layout/product_item_0".equals(tag)) {
                return new ProductItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
            }
            case  92: {
              if("layout/product_item_header_0".equals(tag)) {
                return new ProductItemHeaderBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
            }
            case  93: {
              if("layout/product_list_layout_0".equals(tag)) {
                return new ProductListLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_list_layout is invalid. Received: " + tag);
            }
            case  94: {
              if("layout/product_replace_item_0".equals(tag)) {
                return new ProductReplaceItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for product_replace_item is invalid. Received: " + tag);
            }
            // products_collection_fragment sorts after product_replace_item because the underscore
            // comes before s. That is why it holds 95 rather than a number among the product_
            // layouts.
            case  95: {
              if("layout/products_collection_fragment_0".equals(tag)) {
                return new ProductsCollectionFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for products_collection_fragment is invalid. Received: " + tag);
            }
            case  96: {
              if("layout/profile_fragment_0".equals(tag)) {
                return new ProfileFragmentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
            }
            case  97: {
              if("layout/profile_webview_activity_0".equals(tag)) {
                return new ProfileWebviewActivityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for profile_webview_activity is invalid. Received: " + tag);
            }
            case  98: {
              if("layout/progress_layout_0".equals(tag)) {
                return new ProgressLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
            }
            case  99: {
              if("layout/provider_cell_view_0".equals(tag)) {
                return new ProviderCellViewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for provider_cell_view is invalid. Received: " + tag);
            }
            // 100 is the last number resolved inline. 101 gives (101 - 1) / 50 = 2 and leaves this
            // method for createTaggedBinding.
            case  100: {
              if("layout/provider_header_view_0".equals(tag)) {
                return new ProviderHeaderViewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for provider_header_view is invalid. Received: " + tag);
            }
          }
          break;
        }
        // Block 2 holds 101 to 118 and is delegated with the tag already read and checked for
        // null, so createTaggedBinding does not read the view's tag again. Numbers from 119 to 150
        // would also reach it and get null there unless a case is added.
        case 2: {
          return createTaggedBinding(component, view, id, tag);
        }
      }
    }
    // Unregistered layouts end here with null rather than an exception. A caller can tell an
    // unknown layout, which returns null, from a badly tagged one, which throws.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. It returns null for an empty array.
   * For a registered layout, it requires the first view to carry a tag and throws RuntimeException
   * if it has none. Whatever the tag, it then returns null, since this method has no case for any
   * of the 118 layouts.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checked before indexing, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException at view[0].
    if(view.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in layoutIds, and the tag
    // is not examined at all.
    if(layoutIds.get(layoutId) > 0) {
      // Only the first view's tag is read. The other elements of the array are not inspected.
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves local numbers 101 to 118 for getDataBinder, taking a tag the caller has already
   * fetched. It does not call view.getTag() itself. If it is called directly with a null tag, no
   * literal equals null, so the matching case throws IllegalArgumentException ending in Received:
   * null instead of the RuntimeException getDataBinder raises.
   */
  public final ViewDataBinding createTaggedBinding(DataBindingComponent component, View view, int id, final Object tag) {
    // The id here is the local number from layoutIds, not the R.layout value. Passing a resource
    // id would miss every case and return null.
    switch(id) {
      // Example: R.layout.providers_fragment gives 101, getDataBinder sends it here through block
      // 2, and a view tagged layout/providers_fragment_0 yields ProvidersFragmentBindingImpl.
      case  101: {
        if("layout/providers_fragment_0".equals(tag)) {
          return new ProvidersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for providers_fragment is invalid. Received: " + tag);
      }
      // Second worked path: R.layout.search_fragment gives 102, (102 - 1) / 50 = 2 routes it here,
      // and the tag must equal layout/search_fragment_0 to yield SearchFragmentBindingImpl.
      case  102: {
        if("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  103: {
        if("layout/search_page_collection_fragment_0".equals(tag)) {
          return new SearchPageCollectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_collection_fragment is invalid. Received: " + tag);
      }
      case  104: {
        if("layout/search_page_collection_item_0".equals(tag)) {
          return new SearchPageCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_collection_item is invalid. Received: " + tag);
      }
      case  105: {
        if("layout/search_page_stores_0".equals(tag)) {
          return new SearchPageStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_stores is invalid. Received: " + tag);
      }
      case  106: {
        if("layout/services_filter_item_0".equals(tag)) {
          return new ServicesFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_filter_item is invalid. Received: " + tag);
      }
      case  107: {
        if("layout/sheet_address_layout_0".equals(tag)) {
          return new SheetAddressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_address_layout is invalid. Received: " + tag);
      }
      case  108: {
        if("layout/sheet_list_popup_item_no_image_layout_0".equals(tag)) {
          return new SheetListPopupItemNoImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_list_popup_item_no_image_layout is invalid. Received: " + tag);
      }
      case  109: {
        if("layout/sheet_payment_layout_0".equals(tag)) {
          return new SheetPaymentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_payment_layout is invalid. Received: " + tag);
      }
      // sheet_pickup_store builds PickupStoreSheetBindingImpl. The words of the class name are in
      // a different order from the layout name, so match on the tag string.
      case  110: {
        if("layout/sheet_pickup_store_0".equals(tag)) {
          return new PickupStoreSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_pickup_store is invalid. Received: " + tag);
      }
      case  111: {
        if("layout/sheet_product_remove_layout_0".equals(tag)) {
          return new SheetProductRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_product_remove_layout is invalid. Received: " + tag);
      }
      case  112: {
        if("layout/sheet_product_repeat_layout_0".equals(tag)) {
          return new SheetProductRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_product_repeat_layout is invalid. Received: " + tag);
      }
      case  113: {
        if("layout/shortcut_cell_layout_0".equals(tag)) {
          return new ShortcutCellLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_cell_layout is invalid. Received: " + tag);
      }
      case  114: {
        if("layout/subcategories_item_0".equals(tag)) {
          return new SubcategoriesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subcategories_item is invalid. Received: " + tag);
      }
      // time_picker_fragment builds FragmentTimePickerBindingImpl. It is distinct from
      // list_item_time_picker at 66, which has its own class and tag.
      case  115: {
        if("layout/time_picker_fragment_0".equals(tag)) {
          return new FragmentTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_picker_fragment is invalid. Received: " + tag);
      }
      case  116: {
        if("layout/tip_option_cell_0".equals(tag)) {
          return new TipOptionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_option_cell is invalid. Received: " + tag);
      }
      case  117: {
        if("layout/user_info_fragment_0".equals(tag)) {
          return new UserInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
      }
      // 118 is the highest number in layoutIds, so this is the last case that getDataBinder can
      // reach with the current table.
      case  118: {
        if("layout/view_grid_0".equals(tag)) {
          return new ViewGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grid is invalid. Received: " + tag);
      }
    }
    // Any number without a case here returns null. That includes 100 or 119 if passed directly,
    // since 100 is handled only in the inline block 1.
    return null;
  }

  /**
   * Returns 0 for every tag string. 0 is also the value layoutIds yields for an unknown layout, so
   * no tag resolves to a layout through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Layouts are looked up by their id only.
    return 0;
  }

  /**
   * Returns null for every localId, whatever its value. The method does not consult layoutIds or
   * any other table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No binding here has an observable variable.
    return null;
  }
}

/*
 * Turns Android layout resource ids into binding objects for inflated views. A static
 * SparseIntArray maps each R.layout id to a local number from 1 to 121. The getDataBinder
 * overloads switch on that number, compare the root view's tag with the one string that layout
 * accepts, and then build the matching binding class or throw. getDataBinder(View) handles numbers
 * 1 to 100 inline and sends 101 to 121 to getHighRangeDataBinder. Only view_item_artist_premium
 * can also be bound from a View array. getLayoutId and convertBrIdToString read from
 * InnerLayoutIdLookup and InnerBrLookup, and collectDependencies adds the base adapters mapper.
 */
package com.fentazo.auctions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.databinding.ActivityBrandingBindingImpl;
import com.fentazo.auctions.databinding.ActivityItemReviewBindingImpl;
import com.fentazo.auctions.databinding.ActivityLiveSaleBindingImpl;
import com.fentazo.auctions.databinding.ActivityLotResultsBindingImpl;
import com.fentazo.auctions.databinding.ActivityLotsBindingImpl;
import com.fentazo.auctions.databinding.ActivityMenudrawerBindingImpl;
import com.fentazo.auctions.databinding.ActivityOverlayJumpToLotBindingImpl;
import com.fentazo.auctions.databinding.ActivitySellprocessBindingImpl;
import com.fentazo.auctions.databinding.ActivitySplashscreenBindingImpl;
import com.fentazo.auctions.databinding.ActivityToolbarBindingImpl;
import com.fentazo.auctions.databinding.ActivityUserAuctionBidsBindingImpl;
import com.fentazo.auctions.databinding.ActivityUserAuctionPastBidsBindingImpl;
import com.fentazo.auctions.databinding.ActivityWatchLotListBindingImpl;
import com.fentazo.auctions.databinding.DialogCartBindingImpl;
import com.fentazo.auctions.databinding.DialogEmptyCartBindingImpl;
import com.fentazo.auctions.databinding.FragmentAddSavedSearchBindingImpl;
import com.fentazo.auctions.databinding.FragmentAuctionElbeTiaDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentBidderRegistrationBindingImpl;
import com.fentazo.auctions.databinding.FragmentChangePasswordBindingImpl;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectLotsBindingImpl;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectionConfirmedBindingImpl;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoBindingImpl;
import com.fentazo.auctions.databinding.FragmentClassicAuctionInfoPremiumBindingImpl;
import com.fentazo.auctions.databinding.FragmentCommentsBindingImpl;
import com.fentazo.auctions.databinding.FragmentCreditCardRegBindingImpl;
import com.fentazo.auctions.databinding.FragmentDeleteAccountBindingImpl;
import com.fentazo.auctions.databinding.FragmentEditCardBindingImpl;
import com.fentazo.auctions.databinding.FragmentEditShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.FragmentFiltersBindingImpl;
import com.fentazo.auctions.databinding.FragmentGlobalRegistrationBindingImpl;
import com.fentazo.auctions.databinding.FragmentGroupselectBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewHybridBindingImpl;
import com.fentazo.auctions.databinding.FragmentItemReviewPremiumBindingImpl;
import com.fentazo.auctions.databinding.FragmentPlacebidV2BindingImpl;
import com.fentazo.auctions.databinding.FragmentPostCommentBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegisterBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegisterBindingLandImpl;
import com.fentazo.auctions.databinding.FragmentRegisterToBidSecondStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationFirstStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSecondStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessNormalBindingImpl;
import com.fentazo.auctions.databinding.FragmentRegistrationThirdStepBindingImpl;
import com.fentazo.auctions.databinding.FragmentResendVerificationEmailBindingImpl;
import com.fentazo.auctions.databinding.FragmentResetPasswordBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailFiltersBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailProductDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailProductsBindingImpl;
import com.fentazo.auctions.databinding.FragmentRetailWebviewBindingImpl;
import com.fentazo.auctions.databinding.FragmentSavedSearchesBindingImpl;
import com.fentazo.auctions.databinding.FragmentSelectionInProgressBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessDetailsBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessImagesGenericBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessIntroBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessNoaccessBindingImpl;
import com.fentazo.auctions.databinding.FragmentSellprocessResultsBindingImpl;
import com.fentazo.auctions.databinding.FragmentShoppingCartBindingImpl;
import com.fentazo.auctions.databinding.FragmentShoppingCartBindingLandImpl;
import com.fentazo.auctions.databinding.FragmentSigninBindingImpl;
import com.fentazo.auctions.databinding.FragmentSigninV2BindingImpl;
import com.fentazo.auctions.databinding.FragmentUserAccountInfoBindingImpl;
import com.fentazo.auctions.databinding.FragmentUserAuctionBidsBindingImpl;
import com.fentazo.auctions.databinding.FragmentUserprofileBindingImpl;
import com.fentazo.auctions.databinding.LayoutAddCreditCardBindingImpl;
import com.fentazo.auctions.databinding.LayoutBidLotListItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutBuyNowButtonBindingImpl;
import com.fentazo.auctions.databinding.LayoutConsignmentStepHeaderItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutConsignmentStepsHeaderBindingImpl;
import com.fentazo.auctions.databinding.LayoutCreditCardItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutEditShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.LayoutRegistrationStepHeaderItemBindingImpl;
import com.fentazo.auctions.databinding.LayoutRegistrationStepsHeaderBindingImpl;
import com.fentazo.auctions.databinding.LayoutResetPasswordBindingImpl;
import com.fentazo.auctions.databinding.LayoutUserAccountInfoBindingImpl;
import com.fentazo.auctions.databinding.ListItemCartProductBindingImpl;
import com.fentazo.auctions.databinding.ListItemRetailProductBindingImpl;
import com.fentazo.auctions.databinding.MenuDrawerBindingImpl;
import com.fentazo.auctions.databinding.MenuDrawerPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowCalendarEventBindingImpl;
import com.fentazo.auctions.databinding.RowClassicauctionItemBindingImpl;
import com.fentazo.auctions.databinding.RowClassicauctionItemPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowHybridLotItemBindingImpl;
import com.fentazo.auctions.databinding.RowItemShippingPreferenceBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemGroupHeaderBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemHeaderBindingImpl;
import com.fentazo.auctions.databinding.RowLotItemPremiumBindingImpl;
import com.fentazo.auctions.databinding.RowPastAuctionItemBindingImpl;
import com.fentazo.auctions.databinding.ViewAddressFieldsBindingImpl;
import com.fentazo.auctions.databinding.ViewAlternativeUpcomingsAndRetailItemsBindingImpl;
import com.fentazo.auctions.databinding.ViewAuctionLiveNowBindingImpl;
import com.fentazo.auctions.databinding.ViewAuctioninfoFooterBindingImpl;
import com.fentazo.auctions.databinding.ViewBidderRegistrationAddcardBindingImpl;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBindingImpl;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBindingImpl;
import com.fentazo.auctions.databinding.ViewEmptyLayoutBindingImpl;
import com.fentazo.auctions.databinding.ViewFilterViewmodeBindingImpl;
import com.fentazo.auctions.databinding.ViewGroupdetailsLotlistRowBindingImpl;
import com.fentazo.auctions.databinding.ViewIdentificationReferencesBindingImpl;
import com.fentazo.auctions.databinding.ViewItemArtistBindingImpl;
import com.fentazo.auctions.databinding.ViewItemArtistPremiumBindingImpl;
import com.fentazo.auctions.databinding.ViewItemBidderRegistrationAddcardButtonAddNewBindingImpl;
import com.fentazo.auctions.databinding.ViewItemBidderRegistrationButtonNextBindingImpl;
import com.fentazo.auctions.databinding.ViewItemCreditcardBindingImpl;
import com.fentazo.auctions.databinding.ViewItemPlacebidBindingImpl;
import com.fentazo.auctions.databinding.ViewItemPlacebidPremiumBindingImpl;
import com.fentazo.auctions.databinding.ViewItemShippingAddressBindingImpl;
import com.fentazo.auctions.databinding.ViewItemUserInformationBindingImpl;
import com.fentazo.auctions.databinding.ViewLiveNowBindingImpl;
import com.fentazo.auctions.databinding.ViewMaxSpendableBindingImpl;
import com.fentazo.auctions.databinding.ViewMenuItemAlternativeBindingImpl;
import com.fentazo.auctions.databinding.ViewOverlayJumpToLotBindingImpl;
import com.fentazo.auctions.databinding.ViewPreferredPaymentMethodBindingImpl;
import com.fentazo.auctions.databinding.ViewProfileBindingImpl;
import com.fentazo.auctions.databinding.ViewRegisterBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessContactBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessDescriptionBindingImpl;
import com.fentazo.auctions.databinding.ViewSellprocessDimensionsBindingImpl;
import com.fentazo.auctions.databinding.ViewSigninBindingImpl;
import com.fentazo.auctions.databinding.ViewSigninV2BindingImpl;
import com.fentazo.auctions.databinding.ViewTimeLeftBindingImpl;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so every instance gives the same answers. Every lookup reads either
 * the static table filled in the static initializer below or the InnerLayoutIdLookup and
 * InnerBrLookup tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 121 with no gaps and are the switch labels in both
   * getDataBinder overloads and in getHighRangeDataBinder. Number 0 must stay unused, because
   * SparseIntArray.get yields 0 for a key it does not hold and getDataBinder reads 0 as a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYBRANDING = 1;

  private static final int LAYOUT_ACTIVITYITEMREVIEW = 2;

  private static final int LAYOUT_ACTIVITYLIVESALE = 3;

  private static final int LAYOUT_ACTIVITYLOTRESULTS = 4;

  private static final int LAYOUT_ACTIVITYLOTS = 5;

  private static final int LAYOUT_ACTIVITYMENUDRAWER = 6;

  private static final int LAYOUT_ACTIVITYOVERLAYJUMPTOLOT = 7;

  private static final int LAYOUT_ACTIVITYSELLPROCESS = 8;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 9;

  private static final int LAYOUT_ACTIVITYTOOLBAR = 10;

  private static final int LAYOUT_ACTIVITYUSERAUCTIONBIDS = 11;

  private static final int LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS = 12;

  private static final int LAYOUT_ACTIVITYWATCHLOTLIST = 13;

  private static final int LAYOUT_DIALOGCART = 14;

  private static final int LAYOUT_DIALOGEMPTYCART = 15;

  private static final int LAYOUT_FRAGMENTADDSAVEDSEARCH = 16;

  /**
   * Local 17. Its case builds FragmentAuctionElbeTiaDetailsBindingImpl, not a class named after
   * this constant, so searching by the constant's name will not find the binding class.
   */
  private static final int LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS = 17;

  private static final int LAYOUT_FRAGMENTBIDDERREGISTRATION = 18;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 19;

  private static final int LAYOUT_FRAGMENTCHOICEMODESELECTLOTS = 20;

  private static final int LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED = 21;

  private static final int LAYOUT_FRAGMENTCLASSICAUCTIONINFO = 22;

  private static final int LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM = 23;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 24;

  private static final int LAYOUT_FRAGMENTCREDITCARDREG = 25;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 26;

  private static final int LAYOUT_FRAGMENTEDITCARD = 27;

  private static final int LAYOUT_FRAGMENTEDITSHIPPINGADDRESS = 28;

  private static final int LAYOUT_FRAGMENTFILTERS = 29;

  private static final int LAYOUT_FRAGMENTGLOBALREGISTRATION = 30;

  private static final int LAYOUT_FRAGMENTGROUPSELECT = 31;

  private static final int LAYOUT_FRAGMENTITEMREVIEW = 32;

  private static final int LAYOUT_FRAGMENTITEMREVIEWHYBRID = 33;

  private static final int LAYOUT_FRAGMENTITEMREVIEWPREMIUM = 34;

  private static final int LAYOUT_FRAGMENTPLACEBIDV2 = 35;

  private static final int LAYOUT_FRAGMENTPOSTCOMMENT = 36;

  /**
   * Local 37 is one of two numbers whose case accepts two tags, a landscape one and a default one,
   * and each tag builds a different binding class. Local 58 is the other.
   */
  private static final int LAYOUT_FRAGMENTREGISTER = 37;

  private static final int LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP = 38;

  private static final int LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP = 39;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP = 40;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESS = 41;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL = 42;

  private static final int LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP = 43;

  private static final int LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL = 44;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 45;

  private static final int LAYOUT_FRAGMENTRETAILFILTERS = 46;

  private static final int LAYOUT_FRAGMENTRETAILPRODUCTDETAILS = 47;

  private static final int LAYOUT_FRAGMENTRETAILPRODUCTS = 48;

  private static final int LAYOUT_FRAGMENTRETAILWEBVIEW = 49;

  private static final int LAYOUT_FRAGMENTSAVEDSEARCHES = 50;

  private static final int LAYOUT_FRAGMENTSELECTIONINPROGRESS = 51;

  private static final int LAYOUT_FRAGMENTSELLPROCESSDETAILS = 52;

  private static final int LAYOUT_FRAGMENTSELLPROCESSIMAGES = 53;

  private static final int LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC = 54;

  private static final int LAYOUT_FRAGMENTSELLPROCESSINTRO = 55;

  private static final int LAYOUT_FRAGMENTSELLPROCESSNOACCESS = 56;

  private static final int LAYOUT_FRAGMENTSELLPROCESSRESULTS = 57;

  /**
   * Local 58 is the second two-tag layout. The fragment_shopping_cart case shows which tag yields
   * FragmentShoppingCartBindingLandImpl.
   */
  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 58;

  private static final int LAYOUT_FRAGMENTSIGNIN = 59;

  private static final int LAYOUT_FRAGMENTSIGNINV2 = 60;

  private static final int LAYOUT_FRAGMENTUSERACCOUNTINFO = 61;

  private static final int LAYOUT_FRAGMENTUSERAUCTIONBIDS = 62;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 63;

  private static final int LAYOUT_LAYOUTADDCREDITCARD = 64;

  private static final int LAYOUT_LAYOUTBIDLOTLISTITEM = 65;

  private static final int LAYOUT_LAYOUTBUYNOWBUTTON = 66;

  private static final int LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM = 67;

  private static final int LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER = 68;

  private static final int LAYOUT_LAYOUTCREDITCARDITEM = 69;

  private static final int LAYOUT_LAYOUTEDITSHIPPINGADDRESS = 70;

  private static final int LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM = 71;

  private static final int LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER = 72;

  private static final int LAYOUT_LAYOUTRESETPASSWORD = 73;

  private static final int LAYOUT_LAYOUTUSERACCOUNTINFO = 74;

  private static final int LAYOUT_LISTITEMCARTPRODUCT = 75;

  private static final int LAYOUT_LISTITEMRETAILPRODUCT = 76;

  private static final int LAYOUT_MENUDRAWER = 77;

  private static final int LAYOUT_MENUDRAWERPREMIUM = 78;

  private static final int LAYOUT_ROWCALENDAREVENT = 79;

  private static final int LAYOUT_ROWCLASSICAUCTIONITEM = 80;

  private static final int LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM = 81;

  private static final int LAYOUT_ROWHYBRIDLOTITEM = 82;

  private static final int LAYOUT_ROWITEMSHIPPINGPREFERENCE = 83;

  private static final int LAYOUT_ROWLOTITEM = 84;

  private static final int LAYOUT_ROWLOTITEMGROUPHEADER = 85;

  private static final int LAYOUT_ROWLOTITEMHEADER = 86;

  private static final int LAYOUT_ROWLOTITEMPREMIUM = 87;

  private static final int LAYOUT_ROWPASTAUCTIONITEM = 88;

  private static final int LAYOUT_VIEWADDRESSFIELDS = 89;

  private static final int LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS = 90;

  private static final int LAYOUT_VIEWAUCTIONLIVENOW = 91;

  private static final int LAYOUT_VIEWAUCTIONINFOFOOTER = 92;

  private static final int LAYOUT_VIEWBIDDERREGISTRATIONADDCARD = 93;

  private static final int LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER = 94;

  private static final int LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER = 95;

  private static final int LAYOUT_VIEWEMPTYLAYOUT = 96;

  private static final int LAYOUT_VIEWFILTERVIEWMODE = 97;

  private static final int LAYOUT_VIEWGROUPDETAILSLOTLISTROW = 98;

  private static final int LAYOUT_VIEWIDENTIFICATIONREFERENCES = 99;

  /**
   * Local 100 is the highest number that has a case inside getDataBinder(View) itself. Any number
   * above it falls in the band served by getHighRangeDataBinder.
   */
  private static final int LAYOUT_VIEWITEMARTIST = 100;

  /**
   * Local 101 is the first high-range number, so getDataBinder(View) reaches its binding through
   * getHighRangeDataBinder. It is also the only number with a case in the View[] overload.
   */
  private static final int LAYOUT_VIEWITEMARTISTPREMIUM = 101;

  private static final int LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW = 102;

  private static final int LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT = 103;

  private static final int LAYOUT_VIEWITEMCREDITCARD = 104;

  private static final int LAYOUT_VIEWITEMPLACEBID = 105;

  private static final int LAYOUT_VIEWITEMPLACEBIDPREMIUM = 106;

  private static final int LAYOUT_VIEWITEMSHIPPINGADDRESS = 107;

  private static final int LAYOUT_VIEWITEMUSERINFORMATION = 108;

  private static final int LAYOUT_VIEWLIVENOW = 109;

  private static final int LAYOUT_VIEWMAXSPENDABLE = 110;

  private static final int LAYOUT_VIEWMENUITEMALTERNATIVE = 111;

  private static final int LAYOUT_VIEWOVERLAYJUMPTOLOT = 112;

  private static final int LAYOUT_VIEWPREFERREDPAYMENTMETHOD = 113;

  private static final int LAYOUT_VIEWPROFILE = 114;

  private static final int LAYOUT_VIEWREGISTER = 115;

  private static final int LAYOUT_VIEWSELLPROCESSCONTACT = 116;

  private static final int LAYOUT_VIEWSELLPROCESSDESCRIPTION = 117;

  private static final int LAYOUT_VIEWSELLPROCESSDIMENSIONS = 118;

  private static final int LAYOUT_VIEWSIGNIN = 119;

  private static final int LAYOUT_VIEWSIGNINV2 = 120;

  /**
   * Local 121 is the largest number and matches both the 121 entries and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. A number 122 would still fall in the band getHighRangeDataBinder
   * serves, since (122 - 1) / 50 is 2.
   */
  private static final int LAYOUT_VIEWTIMELEFT = 121;

  /**
   * Keyed by R.layout resource id and valued by local number. Both getDataBinder overloads run
   * this translation first, so a layout absent from this table can never reach a switch case. It
   * is created with room for 121 entries, which is the number of put calls in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Fills the table once when the class initialises, before any method here can read it. Each
    // put pairs a resource id with the local number of the same name, and the 121 calls insert 1
    // through 121 in rising order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_branding, LAYOUT_ACTIVITYBRANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_review, LAYOUT_ACTIVITYITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_sale, LAYOUT_ACTIVITYLIVESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lot_results, LAYOUT_ACTIVITYLOTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lots, LAYOUT_ACTIVITYLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menudrawer, LAYOUT_ACTIVITYMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overlay_jump_to_lot, LAYOUT_ACTIVITYOVERLAYJUMPTOLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sellprocess, LAYOUT_ACTIVITYSELLPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar, LAYOUT_ACTIVITYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_auction_bids, LAYOUT_ACTIVITYUSERAUCTIONBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_auction_past_bids, LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_lot_list, LAYOUT_ACTIVITYWATCHLOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart, LAYOUT_DIALOGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_empty_cart, LAYOUT_DIALOGEMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_saved_search, LAYOUT_FRAGMENTADDSAVEDSEARCH);
    // fragment_auction_lot_group_details gets 17, and the getDataBinder case for 17 builds
    // FragmentAuctionElbeTiaDetailsBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auction_lot_group_details, LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bidder_registration, LAYOUT_FRAGMENTBIDDERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_mode_select_lots, LAYOUT_FRAGMENTCHOICEMODESELECTLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_mode_selection_confirmed, LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classic_auction_info, LAYOUT_FRAGMENTCLASSICAUCTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classic_auction_info_premium, LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_reg, LAYOUT_FRAGMENTCREDITCARDREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_shipping_address, LAYOUT_FRAGMENTEDITSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_global_registration, LAYOUT_FRAGMENTGLOBALREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_groupselect, LAYOUT_FRAGMENTGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_review, LAYOUT_FRAGMENTITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_review_hybrid, LAYOUT_FRAGMENTITEMREVIEWHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_review_premium, LAYOUT_FRAGMENTITEMREVIEWPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_placebid_v2, LAYOUT_FRAGMENTPLACEBIDV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_comment, LAYOUT_FRAGMENTPOSTCOMMENT);
    // One entry serves both fragment_register variants, because a landscape layout and a default
    // layout of the same name share one R.layout id. The tag on the view, not this key, chooses
    // between them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_to_bid_second_step, LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_first_step, LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_second_step, LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success, LAYOUT_FRAGMENTREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_success_normal, LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_third_step, LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resend_verification_email, LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_filters, LAYOUT_FRAGMENTRETAILFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_product_details, LAYOUT_FRAGMENTRETAILPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_products, LAYOUT_FRAGMENTRETAILPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retail_webview, LAYOUT_FRAGMENTRETAILWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_searches, LAYOUT_FRAGMENTSAVEDSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_in_progress, LAYOUT_FRAGMENTSELECTIONINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_details, LAYOUT_FRAGMENTSELLPROCESSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_images, LAYOUT_FRAGMENTSELLPROCESSIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_images_generic, LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_intro, LAYOUT_FRAGMENTSELLPROCESSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_noaccess, LAYOUT_FRAGMENTSELLPROCESSNOACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sellprocess_results, LAYOUT_FRAGMENTSELLPROCESSRESULTS);
    // As with fragment_register, one resource id covers the default and landscape shopping cart
    // layouts, and the tag separates them in the case for 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin_v2, LAYOUT_FRAGMENTSIGNINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account_info, LAYOUT_FRAGMENTUSERACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_auction_bids, LAYOUT_FRAGMENTUSERAUCTIONBIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userprofile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_credit_card, LAYOUT_LAYOUTADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bid_lot_list_item, LAYOUT_LAYOUTBIDLOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_now_button, LAYOUT_LAYOUTBUYNOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consignment_step_header_item, LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consignment_steps_header, LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_credit_card_item, LAYOUT_LAYOUTCREDITCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_shipping_address, LAYOUT_LAYOUTEDITSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_registration_step_header_item, LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_registration_steps_header, LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reset_password, LAYOUT_LAYOUTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_account_info, LAYOUT_LAYOUTUSERACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cart_product, LAYOUT_LISTITEMCARTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_retail_product, LAYOUT_LISTITEMRETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_drawer_premium, LAYOUT_MENUDRAWERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_calendar_event, LAYOUT_ROWCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_classicauction_item, LAYOUT_ROWCLASSICAUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_classicauction_item_premium, LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hybrid_lot_item, LAYOUT_ROWHYBRIDLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_shipping_preference, LAYOUT_ROWITEMSHIPPINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lot_item, LAYOUT_ROWLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lot_item_group_header, LAYOUT_ROWLOTITEMGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lot_item_header, LAYOUT_ROWLOTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lot_item_premium, LAYOUT_ROWLOTITEMPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_past_auction_item, LAYOUT_ROWPASTAUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_address_fields, LAYOUT_VIEWADDRESSFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alternative_upcomings_and_retail_items, LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auction_live_now, LAYOUT_VIEWAUCTIONLIVENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_auctioninfo_footer, LAYOUT_VIEWAUCTIONINFOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bidder_registration_addcard, LAYOUT_VIEWBIDDERREGISTRATIONADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choice_mode_selection_bid_and_timer_container, LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choice_mode_selection_total_price_container, LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_layout, LAYOUT_VIEWEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_viewmode, LAYOUT_VIEWFILTERVIEWMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_groupdetails_lotlist_row, LAYOUT_VIEWGROUPDETAILSLOTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_identification_references, LAYOUT_VIEWIDENTIFICATIONREFERENCES);
    // view_item_artist gets 100, the last number handled inline by getDataBinder(View).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_artist, LAYOUT_VIEWITEMARTIST);
    // view_item_artist_premium gets 101. From this entry on, each layout bound from a single view
    // goes through getHighRangeDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_artist_premium, LAYOUT_VIEWITEMARTISTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_bidder_registration_addcard_button_add_new, LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_bidder_registration_button_next, LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_creditcard, LAYOUT_VIEWITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_placebid, LAYOUT_VIEWITEMPLACEBID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_placebid_premium, LAYOUT_VIEWITEMPLACEBIDPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_shipping_address, LAYOUT_VIEWITEMSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_user_information, LAYOUT_VIEWITEMUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_now, LAYOUT_VIEWLIVENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_max_spendable, LAYOUT_VIEWMAXSPENDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_item_alternative, LAYOUT_VIEWMENUITEMALTERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_jump_to_lot, LAYOUT_VIEWOVERLAYJUMPTOLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_preferred_payment_method, LAYOUT_VIEWPREFERREDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile, LAYOUT_VIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_register, LAYOUT_VIEWREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sellprocess_contact, LAYOUT_VIEWSELLPROCESSCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sellprocess_description, LAYOUT_VIEWSELLPROCESSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sellprocess_dimensions, LAYOUT_VIEWSELLPROCESSDIMENSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signin, LAYOUT_VIEWSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_signin_v2, LAYOUT_VIEWSIGNINV2);
    // Last entry: view_time_left gets 121, the highest number and the last case of
    // getHighRangeDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_left, LAYOUT_VIEWTIMELEFT);
  }

  /**
   * Binds layouts numbered 101 to 121 for getDataBinder(View), which calls it only after checking
   * that (localizedLayoutId - 1) / 50 equals 2, meaning numbers 101 to 150. It matches the number,
   * compares the tag with the one string that layout accepts, and either returns a new binding or
   * throws IllegalArgumentException. A number with no case, such as 122 to 150 or any other number
   * passed by a direct caller, falls out of the switch and gets null. A null tag passed directly
   * is not rejected up front: it fails every equals test and reaches the throw, whose message then
   * ends in null.
   */
  public static ViewDataBinding getHighRangeDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // No case falls through, because each block either returns or throws. A single call therefore
    // builds at most one binding.
    switch(localizedLayoutId) {
      // Local 101. Unlike the other cases, this one wraps the single view in a one-element array,
      // so this path and the View[] overload of getDataBinder use the same array-taking
      // constructor.
      case  LAYOUT_VIEWITEMARTISTPREMIUM: {
        if ("layout/view_item_artist_premium_0".equals(tag)) {
          return new ViewItemArtistPremiumBindingImpl(component, new View[]{view});
        }
        // Any tag other than the exact expected string ends here, including a tag object that is
        // not a String, since String.equals returns false for it. The message names the layout and
        // appends the received tag through string concatenation.
        throw new IllegalArgumentException("The tag for view_item_artist_premium is invalid. Received: " + tag);
      }
      // Local 102. The tag test is an exact, case-sensitive String.equals, so a tag that differs
      // only in letter case or by a trailing space still reaches the throw below.
      case  LAYOUT_VIEWITEMBIDDERREGISTRATIONADDCARDBUTTONADDNEW: {
        if ("layout/view_item_bidder_registration_addcard_button_add_new_0".equals(tag)) {
          return new ViewItemBidderRegistrationAddcardButtonAddNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_bidder_registration_addcard_button_add_new is invalid. Received: " + tag);
      }
      // Local 103. Like every case in this method except 101, it passes the view itself to the
      // binding constructor, not an array.
      case  LAYOUT_VIEWITEMBIDDERREGISTRATIONBUTTONNEXT: {
        if ("layout/view_item_bidder_registration_button_next_0".equals(tag)) {
          return new ViewItemBidderRegistrationButtonNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_bidder_registration_button_next is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMCREDITCARD: {
        if ("layout/view_item_creditcard_0".equals(tag)) {
          return new ViewItemCreditcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_creditcard is invalid. Received: " + tag);
      }
      // Local 105. getDataBinder computes (105 - 1) / 50 = 104 / 50 = 2 with integer division,
      // forwards the call here, and this case matches.
      case  LAYOUT_VIEWITEMPLACEBID: {
        if ("layout/view_item_placebid_0".equals(tag)) {
          return new ViewItemPlacebidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_placebid is invalid. Received: " + tag);
      }
      // Local 106 is the premium variant of view_item_placebid (105). Each has its own tag and its
      // own binding class, and neither accepts the other's tag.
      case  LAYOUT_VIEWITEMPLACEBIDPREMIUM: {
        if ("layout/view_item_placebid_premium_0".equals(tag)) {
          return new ViewItemPlacebidPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_placebid_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSHIPPINGADDRESS: {
        if ("layout/view_item_shipping_address_0".equals(tag)) {
          return new ViewItemShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_shipping_address is invalid. Received: " + tag);
      }
      // Local 108. As in every case, the number picks the case before the tag is checked, so the
      // layout id decides which tag is valid.
      case  LAYOUT_VIEWITEMUSERINFORMATION: {
        if ("layout/view_item_user_information_0".equals(tag)) {
          return new ViewItemUserInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_user_information is invalid. Received: " + tag);
      }
      // Local 109. A view carrying another layout's tag still throws here, for example the tag of
      // view_auction_live_now (local 91), because each case accepts only its own tag.
      case  LAYOUT_VIEWLIVENOW: {
        if ("layout/view_live_now_0".equals(tag)) {
          return new ViewLiveNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_now is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAXSPENDABLE: {
        if ("layout/view_max_spendable_0".equals(tag)) {
          return new ViewMaxSpendableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_max_spendable is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMENUITEMALTERNATIVE: {
        if ("layout/view_menu_item_alternative_0".equals(tag)) {
          return new ViewMenuItemAlternativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item_alternative is invalid. Received: " + tag);
      }
      // Local 112. Its activity counterpart, activity_overlay_jump_to_lot (local 7), is bound
      // inline and accepts a different tag, so one cannot be bound as the other.
      case  LAYOUT_VIEWOVERLAYJUMPTOLOT: {
        if ("layout/view_overlay_jump_to_lot_0".equals(tag)) {
          return new ViewOverlayJumpToLotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_overlay_jump_to_lot is invalid. Received: " + tag);
      }
      // Local 113. A matching tag produces a new binding object on every call, and nothing is
      // reused between calls.
      case  LAYOUT_VIEWPREFERREDPAYMENTMETHOD: {
        if ("layout/view_preferred_payment_method_0".equals(tag)) {
          return new ViewPreferredPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_preferred_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILE: {
        if ("layout/view_profile_0".equals(tag)) {
          return new ViewProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile is invalid. Received: " + tag);
      }
      // Local 115, view_register, is a different layout from fragment_register (37). That one is
      // bound inline and accepts two tags, while this case accepts one.
      case  LAYOUT_VIEWREGISTER: {
        if ("layout/view_register_0".equals(tag)) {
          return new ViewRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_register is invalid. Received: " + tag);
      }
      // Locals 116 to 118 are the three view_sellprocess layouts, and each checks only its own
      // tag.
      case  LAYOUT_VIEWSELLPROCESSCONTACT: {
        if ("layout/view_sellprocess_contact_0".equals(tag)) {
          return new ViewSellprocessContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sellprocess_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELLPROCESSDESCRIPTION: {
        if ("layout/view_sellprocess_description_0".equals(tag)) {
          return new ViewSellprocessDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sellprocess_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELLPROCESSDIMENSIONS: {
        if ("layout/view_sellprocess_dimensions_0".equals(tag)) {
          return new ViewSellprocessDimensionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sellprocess_dimensions is invalid. Received: " + tag);
      }
      // Locals 119 and 120, view_signin and view_signin_v2, are separate entries with separate
      // tags, and the v2 tag does not satisfy this case.
      case  LAYOUT_VIEWSIGNIN: {
        if ("layout/view_signin_0".equals(tag)) {
          return new ViewSigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIGNINV2: {
        if ("layout/view_signin_v2_0".equals(tag)) {
          return new ViewSigninV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_signin_v2 is invalid. Received: " + tag);
      }
      // Local 121, the last and highest number. No case exists above it, so larger numbers leave
      // the switch without a match.
      case  LAYOUT_VIEWTIMELEFT: {
        if ("layout/view_time_left_0".equals(tag)) {
          return new ViewTimeLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_left is invalid. Received: " + tag);
      }
    }
    // Reached when no case matched: either numbers 122 to 150, which getDataBinder(View) would
    // forward but which have no layout, or a number outside that band passed by a direct caller.
    return null;
  }

  /**
   * Turns a layout resource id into a binding for a single root view. The id is first translated
   * to a local number, and 0 means the layout is not registered here, so the method returns null
   * without touching the view. For a registered layout the root must carry a tag. The switch
   * checks that tag for numbers 1 to 100, and numbers 101 to 150 go to getHighRangeDataBinder. A
   * wrong tag throws IllegalArgumentException and a missing tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id from another module or an
    // id that is not a layout yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 121 are stored, so this test amounts to a check for a registered layout.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison below and by getHighRangeDataBinder.
      final Object tag = view.getTag();
      // Checked only after the lookup succeeded, so an untagged view for an unknown layout still
      // gets null rather than an exception.
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, which is distinct from the
        // IllegalArgumentException thrown for a tag with the wrong value. A caller that catches
        // only the latter will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // Every number from 1 to 100 has a case here, and each case returns or throws. Control
      // therefore passes below the switch only for numbers above 100.
      switch(localizedLayoutId) {
        // Every case has this shape: compare the tag with layout/ plus the layout name plus _0,
        // construct the binding with the component and the view on a match, and otherwise throw.
        // For example, a root tagged layout/activity_branding_0 under R.layout.activity_branding
        // yields local 1 and an ActivityBrandingBindingImpl.
        case  LAYOUT_ACTIVITYBRANDING: {
          if ("layout/activity_branding_0".equals(tag)) {
            return new ActivityBrandingBindingImpl(component, view);
          }
          // Reached for a tag that belongs to any other layout or is not a String. For a root
          // tagged layout/activity_lots_0, the message ends with Received: layout/activity_lots_0.
          throw new IllegalArgumentException("The tag for activity_branding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMREVIEW: {
          if ("layout/activity_item_review_0".equals(tag)) {
            return new ActivityItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVESALE: {
          if ("layout/activity_live_sale_0".equals(tag)) {
            return new ActivityLiveSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTRESULTS: {
          if ("layout/activity_lot_results_0".equals(tag)) {
            return new ActivityLotResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lot_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTS: {
          if ("layout/activity_lots_0".equals(tag)) {
            return new ActivityLotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lots is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUDRAWER: {
          if ("layout/activity_menudrawer_0".equals(tag)) {
            return new ActivityMenudrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menudrawer is invalid. Received: " + tag);
        }
        // Local 7 is the activity form of the jump-to-lot layout. The view form is local 112 and
        // is bound in getHighRangeDataBinder.
        case  LAYOUT_ACTIVITYOVERLAYJUMPTOLOT: {
          if ("layout/activity_overlay_jump_to_lot_0".equals(tag)) {
            return new ActivityOverlayJumpToLotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlay_jump_to_lot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLPROCESS: {
          if ("layout/activity_sellprocess_0".equals(tag)) {
            return new ActivitySellprocessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sellprocess is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splashscreen_0".equals(tag)) {
            return new ActivitySplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBAR: {
          if ("layout/activity_toolbar_0".equals(tag)) {
            return new ActivityToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + tag);
        }
        // Locals 11 and 12 are the current-bids and past-bids activities.
        // fragment_user_auction_bids, local 62, is yet another layout with its own case and tag.
        case  LAYOUT_ACTIVITYUSERAUCTIONBIDS: {
          if ("layout/activity_user_auction_bids_0".equals(tag)) {
            return new ActivityUserAuctionBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auction_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAUCTIONPASTBIDS: {
          if ("layout/activity_user_auction_past_bids_0".equals(tag)) {
            return new ActivityUserAuctionPastBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auction_past_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHLOTLIST: {
          if ("layout/activity_watch_lot_list_0".equals(tag)) {
            return new ActivityWatchLotListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_lot_list is invalid. Received: " + tag);
        }
        // Locals 14 and 15 are dialog_cart and dialog_empty_cart. Their tags differ only by the
        // word empty, and the exact equals test keeps them apart.
        case  LAYOUT_DIALOGCART: {
          if ("layout/dialog_cart_0".equals(tag)) {
            return new DialogCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMPTYCART: {
          if ("layout/dialog_empty_cart_0".equals(tag)) {
            return new DialogEmptyCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_empty_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSAVEDSEARCH: {
          if ("layout/fragment_add_saved_search_0".equals(tag)) {
            return new FragmentAddSavedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_saved_search is invalid. Received: " + tag);
        }
        // Local 17. The tag checked is the one for fragment_auction_lot_group_details, but the
        // object built is FragmentAuctionElbeTiaDetailsBindingImpl, so that layout's binding is
        // found under that class name.
        case  LAYOUT_FRAGMENTAUCTIONLOTGROUPDETAILS: {
          if ("layout/fragment_auction_lot_group_details_0".equals(tag)) {
            return new FragmentAuctionElbeTiaDetailsBindingImpl(component, view);
          }
          // The message names the layout fragment_auction_lot_group_details, not the binding
          // class.
          throw new IllegalArgumentException("The tag for fragment_auction_lot_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIDDERREGISTRATION: {
          if ("layout/fragment_bidder_registration_0".equals(tag)) {
            return new FragmentBidderRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bidder_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICEMODESELECTLOTS: {
          if ("layout/fragment_choice_mode_select_lots_0".equals(tag)) {
            return new FragmentChoiceModeSelectLotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_mode_select_lots is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOICEMODESELECTIONCONFIRMED: {
          if ("layout/fragment_choice_mode_selection_confirmed_0".equals(tag)) {
            return new FragmentChoiceModeSelectionConfirmedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choice_mode_selection_confirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSICAUCTIONINFO: {
          if ("layout/fragment_classic_auction_info_0".equals(tag)) {
            return new FragmentClassicAuctionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classic_auction_info is invalid. Received: " + tag);
        }
        // Locals 22 and 23 are the plain and premium classic auction info layouts. A premium tag
        // that arrives with the plain layout id throws here, because the id selects the case
        // before the tag is read.
        case  LAYOUT_FRAGMENTCLASSICAUCTIONINFOPREMIUM: {
          if ("layout/fragment_classic_auction_info_premium_0".equals(tag)) {
            return new FragmentClassicAuctionInfoPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classic_auction_info_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDREG: {
          if ("layout/fragment_credit_card_reg_0".equals(tag)) {
            return new FragmentCreditCardRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCARD: {
          if ("layout/fragment_edit_card_0".equals(tag)) {
            return new FragmentEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSHIPPINGADDRESS: {
          if ("layout/fragment_edit_shipping_address_0".equals(tag)) {
            return new FragmentEditShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBALREGISTRATION: {
          if ("layout/fragment_global_registration_0".equals(tag)) {
            return new FragmentGlobalRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSELECT: {
          if ("layout/fragment_groupselect_0".equals(tag)) {
            return new FragmentGroupselectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groupselect is invalid. Received: " + tag);
        }
        // Locals 32 to 34 are the plain, hybrid and premium item review layouts, each with its own
        // case, tag and binding class.
        case  LAYOUT_FRAGMENTITEMREVIEW: {
          if ("layout/fragment_item_review_0".equals(tag)) {
            return new FragmentItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMREVIEWHYBRID: {
          if ("layout/fragment_item_review_hybrid_0".equals(tag)) {
            return new FragmentItemReviewHybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_review_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMREVIEWPREMIUM: {
          if ("layout/fragment_item_review_premium_0".equals(tag)) {
            return new FragmentItemReviewPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_review_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEBIDV2: {
          if ("layout/fragment_placebid_v2_0".equals(tag)) {
            return new FragmentPlacebidV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_placebid_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCOMMENT: {
          if ("layout/fragment_post_comment_0".equals(tag)) {
            return new FragmentPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_comment is invalid. Received: " + tag);
        }
        // Local 37 accepts two tags. The layout-land tag, checked first, builds
        // FragmentRegisterBindingLandImpl, and the layout tag builds FragmentRegisterBindingImpl.
        // The two strings differ, so swapping the checks would not change which class is built.
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout-land/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingLandImpl(component, view);
          }
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          // Only a tag that matches neither variant reaches this throw.
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERTOBIDSECONDSTEP: {
          if ("layout/fragment_register_to_bid_second_step_0".equals(tag)) {
            return new FragmentRegisterToBidSecondStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_to_bid_second_step is invalid. Received: " + tag);
        }
        // Locals 39, 40 and 43 are the registration first, second and third steps. Local 38 is a
        // separate register-to-bid second step with its own tag, so the two second-step layouts
        // are not interchangeable.
        case  LAYOUT_FRAGMENTREGISTRATIONFIRSTSTEP: {
          if ("layout/fragment_registration_first_step_0".equals(tag)) {
            return new FragmentRegistrationFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSECONDSTEP: {
          if ("layout/fragment_registration_second_step_0".equals(tag)) {
            return new FragmentRegistrationSecondStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_second_step is invalid. Received: " + tag);
        }
        // Locals 41 and 42 are the success and success_normal layouts, and the tag of one fails
        // the other's equals test.
        case  LAYOUT_FRAGMENTREGISTRATIONSUCCESS: {
          if ("layout/fragment_registration_success_0".equals(tag)) {
            return new FragmentRegistrationSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSUCCESSNORMAL: {
          if ("layout/fragment_registration_success_normal_0".equals(tag)) {
            return new FragmentRegistrationSuccessNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONTHIRDSTEP: {
          if ("layout/fragment_registration_third_step_0".equals(tag)) {
            return new FragmentRegistrationThirdStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_third_step is invalid. Received: " + tag);
        }
        // Locals 44 and 45 are the resend-verification and reset-password fragments.
        // layout_reset_password, local 73, is a separate layout with its own case.
        case  LAYOUT_FRAGMENTRESENDVERIFICATIONEMAIL: {
          if ("layout/fragment_resend_verification_email_0".equals(tag)) {
            return new FragmentResendVerificationEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resend_verification_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        // Locals 46 to 49 are the retail fragments. The retail product list row,
        // list_item_retail_product, has its own number, 76.
        case  LAYOUT_FRAGMENTRETAILFILTERS: {
          if ("layout/fragment_retail_filters_0".equals(tag)) {
            return new FragmentRetailFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILPRODUCTDETAILS: {
          if ("layout/fragment_retail_product_details_0".equals(tag)) {
            return new FragmentRetailProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILPRODUCTS: {
          if ("layout/fragment_retail_products_0".equals(tag)) {
            return new FragmentRetailProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILWEBVIEW: {
          if ("layout/fragment_retail_webview_0".equals(tag)) {
            return new FragmentRetailWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDSEARCHES: {
          if ("layout/fragment_saved_searches_0".equals(tag)) {
            return new FragmentSavedSearchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_searches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTIONINPROGRESS: {
          if ("layout/fragment_selection_in_progress_0".equals(tag)) {
            return new FragmentSelectionInProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_in_progress is invalid. Received: " + tag);
        }
        // Locals 52 to 57 are the sellprocess fragments. The images layout has a generic variant
        // at 54 with its own binding class.
        case  LAYOUT_FRAGMENTSELLPROCESSDETAILS: {
          if ("layout/fragment_sellprocess_details_0".equals(tag)) {
            return new FragmentSellprocessDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLPROCESSIMAGES: {
          if ("layout/fragment_sellprocess_images_0".equals(tag)) {
            return new FragmentSellprocessImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLPROCESSIMAGESGENERIC: {
          if ("layout/fragment_sellprocess_images_generic_0".equals(tag)) {
            return new FragmentSellprocessImagesGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_images_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLPROCESSINTRO: {
          if ("layout/fragment_sellprocess_intro_0".equals(tag)) {
            return new FragmentSellprocessIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLPROCESSNOACCESS: {
          if ("layout/fragment_sellprocess_noaccess_0".equals(tag)) {
            return new FragmentSellprocessNoaccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_noaccess is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELLPROCESSRESULTS: {
          if ("layout/fragment_sellprocess_results_0".equals(tag)) {
            return new FragmentSellprocessResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sellprocess_results is invalid. Received: " + tag);
        }
        // Local 58 accepts two tags. The default tag, checked first here, builds
        // FragmentShoppingCartBindingImpl, and the layout-land tag builds
        // FragmentShoppingCartBindingLandImpl. The check order is the reverse of the
        // fragment_register case, which has no effect because the strings differ.
        case  LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          if ("layout-land/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingLandImpl(component, view);
          }
          // A tag from any other layout, including the landscape tag of a different layout, ends
          // here.
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        // Locals 59 and 60 are fragment_signin and fragment_signin_v2, bound to separate classes.
        // The view_signin pair at 119 and 120 is bound in getHighRangeDataBinder.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_signin_0".equals(tag)) {
            return new FragmentSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINV2: {
          if ("layout/fragment_signin_v2_0".equals(tag)) {
            return new FragmentSigninV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin_v2 is invalid. Received: " + tag);
        }
        // Local 61, fragment_user_account_info. layout_user_account_info, local 74, is a separate
        // layout with its own tag, and neither accepts the other's.
        case  LAYOUT_FRAGMENTUSERACCOUNTINFO: {
          if ("layout/fragment_user_account_info_0".equals(tag)) {
            return new FragmentUserAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERAUCTIONBIDS: {
          if ("layout/fragment_user_auction_bids_0".equals(tag)) {
            return new FragmentUserAuctionBidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_auction_bids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_userprofile_0".equals(tag)) {
            return new FragmentUserprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userprofile is invalid. Received: " + tag);
        }
        // Locals 64 to 74 are the layouts whose names start with layout_, and each follows the
        // single-tag shape.
        case  LAYOUT_LAYOUTADDCREDITCARD: {
          if ("layout/layout_add_credit_card_0".equals(tag)) {
            return new LayoutAddCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBIDLOTLISTITEM: {
          if ("layout/layout_bid_lot_list_item_0".equals(tag)) {
            return new LayoutBidLotListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bid_lot_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYNOWBUTTON: {
          if ("layout/layout_buy_now_button_0".equals(tag)) {
            return new LayoutBuyNowButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_now_button is invalid. Received: " + tag);
        }
        // Locals 67 and 68 are the consignment step header item and steps header. Locals 71 and 72
        // are the same pair for registration, and each of the four has its own tag.
        case  LAYOUT_LAYOUTCONSIGNMENTSTEPHEADERITEM: {
          if ("layout/layout_consignment_step_header_item_0".equals(tag)) {
            return new LayoutConsignmentStepHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_step_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONSIGNMENTSTEPSHEADER: {
          if ("layout/layout_consignment_steps_header_0".equals(tag)) {
            return new LayoutConsignmentStepsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_steps_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREDITCARDITEM: {
          if ("layout/layout_credit_card_item_0".equals(tag)) {
            return new LayoutCreditCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_credit_card_item is invalid. Received: " + tag);
        }
        // Local 70, layout_edit_shipping_address, differs from fragment_edit_shipping_address at
        // 28, and each case rejects the other's tag.
        case  LAYOUT_LAYOUTEDITSHIPPINGADDRESS: {
          if ("layout/layout_edit_shipping_address_0".equals(tag)) {
            return new LayoutEditShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTRATIONSTEPHEADERITEM: {
          if ("layout/layout_registration_step_header_item_0".equals(tag)) {
            return new LayoutRegistrationStepHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_registration_step_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREGISTRATIONSTEPSHEADER: {
          if ("layout/layout_registration_steps_header_0".equals(tag)) {
            return new LayoutRegistrationStepsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_registration_steps_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRESETPASSWORD: {
          if ("layout/layout_reset_password_0".equals(tag)) {
            return new LayoutResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERACCOUNTINFO: {
          if ("layout/layout_user_account_info_0".equals(tag)) {
            return new LayoutUserAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_account_info is invalid. Received: " + tag);
        }
        // Locals 75 and 76 are the two list item layouts, for cart products and retail products.
        case  LAYOUT_LISTITEMCARTPRODUCT: {
          if ("layout/list_item_cart_product_0".equals(tag)) {
            return new ListItemCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cart_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRETAILPRODUCT: {
          if ("layout/list_item_retail_product_0".equals(tag)) {
            return new ListItemRetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_retail_product is invalid. Received: " + tag);
        }
        // Locals 77 and 78 are the menu drawer and its premium variant. activity_menudrawer, local
        // 6, is a different layout with a different tag.
        case  LAYOUT_MENUDRAWER: {
          if ("layout/menu_drawer_0".equals(tag)) {
            return new MenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUDRAWERPREMIUM: {
          if ("layout/menu_drawer_premium_0".equals(tag)) {
            return new MenuDrawerPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALENDAREVENT: {
          if ("layout/row_calendar_event_0".equals(tag)) {
            return new RowCalendarEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_calendar_event is invalid. Received: " + tag);
        }
        // Locals 79 to 88 are the row layouts. Plain and premium rows, such as 80 and 81 or 84 and
        // 87, are distinct cases with distinct tags.
        case  LAYOUT_ROWCLASSICAUCTIONITEM: {
          if ("layout/row_classicauction_item_0".equals(tag)) {
            return new RowClassicauctionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_classicauction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCLASSICAUCTIONITEMPREMIUM: {
          if ("layout/row_classicauction_item_premium_0".equals(tag)) {
            return new RowClassicauctionItemPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_classicauction_item_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHYBRIDLOTITEM: {
          if ("layout/row_hybrid_lot_item_0".equals(tag)) {
            return new RowHybridLotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_hybrid_lot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMSHIPPINGPREFERENCE: {
          if ("layout/row_item_shipping_preference_0".equals(tag)) {
            return new RowItemShippingPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_shipping_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOTITEM: {
          if ("layout/row_lot_item_0".equals(tag)) {
            return new RowLotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lot_item is invalid. Received: " + tag);
        }
        // Locals 85 and 86 are the group header and header rows of the lot list, kept apart by
        // their tags.
        case  LAYOUT_ROWLOTITEMGROUPHEADER: {
          if ("layout/row_lot_item_group_header_0".equals(tag)) {
            return new RowLotItemGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lot_item_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOTITEMHEADER: {
          if ("layout/row_lot_item_header_0".equals(tag)) {
            return new RowLotItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lot_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOTITEMPREMIUM: {
          if ("layout/row_lot_item_premium_0".equals(tag)) {
            return new RowLotItemPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lot_item_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPASTAUCTIONITEM: {
          if ("layout/row_past_auction_item_0".equals(tag)) {
            return new RowPastAuctionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_past_auction_item is invalid. Received: " + tag);
        }
        // Locals 89 to 100 are the view_ layouts handled inline. The remaining view_ layouts, 101
        // to 121, are handled in getHighRangeDataBinder.
        case  LAYOUT_VIEWADDRESSFIELDS: {
          if ("layout/view_address_fields_0".equals(tag)) {
            return new ViewAddressFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_address_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWALTERNATIVEUPCOMINGSANDRETAILITEMS: {
          if ("layout/view_alternative_upcomings_and_retail_items_0".equals(tag)) {
            return new ViewAlternativeUpcomingsAndRetailItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_alternative_upcomings_and_retail_items is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUCTIONLIVENOW: {
          if ("layout/view_auction_live_now_0".equals(tag)) {
            return new ViewAuctionLiveNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auction_live_now is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAUCTIONINFOFOOTER: {
          if ("layout/view_auctioninfo_footer_0".equals(tag)) {
            return new ViewAuctioninfoFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_auctioninfo_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBIDDERREGISTRATIONADDCARD: {
          if ("layout/view_bidder_registration_addcard_0".equals(tag)) {
            return new ViewBidderRegistrationAddcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bidder_registration_addcard is invalid. Received: " + tag);
        }
        // Locals 94 and 95 are the two choice-mode selection containers, bid-and-timer and
        // total-price.
        case  LAYOUT_VIEWCHOICEMODESELECTIONBIDANDTIMERCONTAINER: {
          if ("layout/view_choice_mode_selection_bid_and_timer_container_0".equals(tag)) {
            return new ViewChoiceModeSelectionBidAndTimerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_choice_mode_selection_bid_and_timer_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHOICEMODESELECTIONTOTALPRICECONTAINER: {
          if ("layout/view_choice_mode_selection_total_price_container_0".equals(tag)) {
            return new ViewChoiceModeSelectionTotalPriceContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_choice_mode_selection_total_price_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYLAYOUT: {
          if ("layout/view_empty_layout_0".equals(tag)) {
            return new ViewEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERVIEWMODE: {
          if ("layout/view_filter_viewmode_0".equals(tag)) {
            return new ViewFilterViewmodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_viewmode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGROUPDETAILSLOTLISTROW: {
          if ("layout/view_groupdetails_lotlist_row_0".equals(tag)) {
            return new ViewGroupdetailsLotlistRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_groupdetails_lotlist_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIDENTIFICATIONREFERENCES: {
          if ("layout/view_identification_references_0".equals(tag)) {
            return new ViewIdentificationReferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_identification_references is invalid. Received: " + tag);
        }
        // Local 100 is the last inline case. Its premium counterpart, 101, has no case in this
        // switch and is reached through the band test below.
        case  LAYOUT_VIEWITEMARTIST: {
          if ("layout/view_item_artist_0".equals(tag)) {
            return new ViewItemArtistBindingImpl(component, view);
          }
          // This is the last case, so numbers 101 and above leave the switch and continue to the
          // band test.
          throw new IllegalArgumentException("The tag for view_item_artist is invalid. Received: " + tag);
        }
      }
      // Layout ids 101 to 150 are bound in a separate method
      if ((localizedLayoutId - 1) / 50 == 2) {
        // Integer division puts 101 to 150 in band 2. For 121, (121 - 1) / 50 = 120 / 50 = 2, so
        // it is forwarded. For 100, 99 / 50 = 1, but 100 never gets here because its case already
        // returned or threw. The result of getHighRangeDataBinder, whether a binding or null, is
        // returned as is.
        return getHighRangeDataBinder(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the lookup gave 0, meaning the layout id is not registered in this mapper. The
    // caller then sees null rather than an exception.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. Only view_item_artist_premium,
   * local 101, is handled here. Every other registered layout returns null, even one the
   * single-view overload binds. The tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, where 0 means the layout is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the tags on the other views in the array are
      // not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same missing-tag error as the single-view overload, raised only for a registered layout.
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case. Any other local number, for example 1 for activity_branding,
      // leaves the switch and reaches return null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWITEMARTISTPREMIUM: {
          if ("layout/view_item_artist_premium_0".equals(tag)) {
            // The array is passed to the constructor as received. getHighRangeDataBinder calls the
            // same constructor with a one-element array.
            return new ViewItemArtistPremiumBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_item_artist_premium is invalid. Received: " + tag);
        }
      }
    }
    // Null for unregistered layouts and for every registered layout other than local 101.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id through InnerLayoutIdLookup.sKeys. It
   * returns 0 both for a null tag and for a tag with no entry, so callers must read 0 as no
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access, so a null key never reaches sKeys.get.
    if (tag == null) {
      return 0;
    }
    // The value is held as Integer instead of being unboxed at once, so a missing entry gives null
    // rather than a NullPointerException.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only after the null check, so an unknown tag such as layout/none_0 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-property id to its name through InnerBrLookup.sKeys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // If sKeys yields null for an unknown id, the cast passes the null through and the method
    // returns it unchanged.
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one. The single entry is the mapper from the
   * androidx data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the one element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each call creates a new list and a new mapper instance, and nothing is cached between calls.
    return result;
  }
}

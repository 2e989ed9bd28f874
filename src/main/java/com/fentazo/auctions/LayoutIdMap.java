/*
 * Builds a shared static lookup from string keys of the form "<resource folder>/<layout name>_0"
 * to the matching R.layout ids, filled once when the class is initialized. There are 123 keys but
 * only 121 distinct layouts. fragment_register and fragment_shopping_cart each have both a
 * "layout" and a "layout-land" key, and both keys resolve to the same id. A key that is not listed
 * makes HashMap.get return null, so callers must handle a missing entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.HashMap;

/**
 * Holds only static members and is abstract, so it is never instantiated; it exists just to carry
 * the table.
 */
public abstract class LayoutIdMap {

    /**
     * The capacity 123 equals the number of puts below. HashMap rounds it to a table of 128, and
     * at the default 0.75 load factor the resize threshold is 96, so the table grows once, to 256,
     * while the static block runs.
     */
    public static final HashMap<String, Integer> layoutNames = new HashMap<>(123);

    static {
        // Thirteen activity layouts come first; within each name prefix the keys are in
        // alphabetical order.
        layoutNames.put("layout/activity_branding_0", R.layout.activity_branding);
        layoutNames.put("layout/activity_item_review_0", R.layout.activity_item_review);
        layoutNames.put("layout/activity_live_sale_0", R.layout.activity_live_sale);
        layoutNames.put("layout/activity_lot_results_0", R.layout.activity_lot_results);
        layoutNames.put("layout/activity_lots_0", R.layout.activity_lots);
        layoutNames.put("layout/activity_menudrawer_0", R.layout.activity_menudrawer);
        layoutNames.put("layout/activity_overlay_jump_to_lot_0", R.layout.activity_overlay_jump_to_lot);
        layoutNames.put("layout/activity_sellprocess_0", R.layout.activity_sellprocess);
        layoutNames.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
        layoutNames.put("layout/activity_toolbar_0", R.layout.activity_toolbar);
        layoutNames.put("layout/activity_user_auction_bids_0", R.layout.activity_user_auction_bids);
        layoutNames.put("layout/activity_user_auction_past_bids_0", R.layout.activity_user_auction_past_bids);
        layoutNames.put("layout/activity_watch_lot_list_0", R.layout.activity_watch_lot_list);
        // Two dialog layouts.
        layoutNames.put("layout/dialog_cart_0", R.layout.dialog_cart);
        layoutNames.put("layout/dialog_empty_cart_0", R.layout.dialog_empty_cart);
        // Fragment layouts: 50 keys, two of them landscape keys that repeat an id, so 48 distinct
        // layouts.
        layoutNames.put("layout/fragment_add_saved_search_0", R.layout.fragment_add_saved_search);
        layoutNames.put("layout/fragment_auction_lot_group_details_0", R.layout.fragment_auction_lot_group_details);
        layoutNames.put("layout/fragment_bidder_registration_0", R.layout.fragment_bidder_registration);
        layoutNames.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
        layoutNames.put("layout/fragment_choice_mode_select_lots_0", R.layout.fragment_choice_mode_select_lots);
        layoutNames.put("layout/fragment_choice_mode_selection_confirmed_0", R.layout.fragment_choice_mode_selection_confirmed);
        layoutNames.put("layout/fragment_classic_auction_info_0", R.layout.fragment_classic_auction_info);
        // Premium variants are separate layout files with their own ids rather than folder
        // qualifiers, so they map to different values.
        layoutNames.put("layout/fragment_classic_auction_info_premium_0", R.layout.fragment_classic_auction_info_premium);
        layoutNames.put("layout/fragment_comments_0", R.layout.fragment_comments);
        layoutNames.put("layout/fragment_credit_card_reg_0", R.layout.fragment_credit_card_reg);
        layoutNames.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
        layoutNames.put("layout/fragment_edit_card_0", R.layout.fragment_edit_card);
        layoutNames.put("layout/fragment_edit_shipping_address_0", R.layout.fragment_edit_shipping_address);
        layoutNames.put("layout/fragment_filters_0", R.layout.fragment_filters);
        layoutNames.put("layout/fragment_global_registration_0", R.layout.fragment_global_registration);
        layoutNames.put("layout/fragment_groupselect_0", R.layout.fragment_groupselect);
        layoutNames.put("layout/fragment_item_review_0", R.layout.fragment_item_review);
        layoutNames.put("layout/fragment_item_review_hybrid_0", R.layout.fragment_item_review_hybrid);
        layoutNames.put("layout/fragment_item_review_premium_0", R.layout.fragment_item_review_premium);
        layoutNames.put("layout/fragment_placebid_v2_0", R.layout.fragment_placebid_v2);
        layoutNames.put("layout/fragment_post_comment_0", R.layout.fragment_post_comment);
        // The "layout-land" folder is Android's landscape qualifier. The R.layout id names the
        // resource, not the folder it came from, so this key and the next resolve to the same id.
        layoutNames.put("layout-land/fragment_register_0", R.layout.fragment_register);
        // Default-folder key for the same fragment_register id as the landscape key above.
        layoutNames.put("layout/fragment_register_0", R.layout.fragment_register);
        layoutNames.put("layout/fragment_register_to_bid_second_step_0", R.layout.fragment_register_to_bid_second_step);
        layoutNames.put("layout/fragment_registration_first_step_0", R.layout.fragment_registration_first_step);
        layoutNames.put("layout/fragment_registration_second_step_0", R.layout.fragment_registration_second_step);
        layoutNames.put("layout/fragment_registration_success_0", R.layout.fragment_registration_success);
        layoutNames.put("layout/fragment_registration_success_normal_0", R.layout.fragment_registration_success_normal);
        layoutNames.put("layout/fragment_registration_third_step_0", R.layout.fragment_registration_third_step);
        layoutNames.put("layout/fragment_resend_verification_email_0", R.layout.fragment_resend_verification_email);
        layoutNames.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
        layoutNames.put("layout/fragment_retail_filters_0", R.layout.fragment_retail_filters);
        layoutNames.put("layout/fragment_retail_product_details_0", R.layout.fragment_retail_product_details);
        layoutNames.put("layout/fragment_retail_products_0", R.layout.fragment_retail_products);
        layoutNames.put("layout/fragment_retail_webview_0", R.layout.fragment_retail_webview);
        layoutNames.put("layout/fragment_saved_searches_0", R.layout.fragment_saved_searches);
        layoutNames.put("layout/fragment_selection_in_progress_0", R.layout.fragment_selection_in_progress);
        layoutNames.put("layout/fragment_sellprocess_details_0", R.layout.fragment_sellprocess_details);
        layoutNames.put("layout/fragment_sellprocess_images_0", R.layout.fragment_sellprocess_images);
        layoutNames.put("layout/fragment_sellprocess_images_generic_0", R.layout.fragment_sellprocess_images_generic);
        layoutNames.put("layout/fragment_sellprocess_intro_0", R.layout.fragment_sellprocess_intro);
        layoutNames.put("layout/fragment_sellprocess_noaccess_0", R.layout.fragment_sellprocess_noaccess);
        layoutNames.put("layout/fragment_sellprocess_results_0", R.layout.fragment_sellprocess_results);
        layoutNames.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
        // Here the landscape key follows the default one; insertion order has no effect on HashMap
        // lookups.
        layoutNames.put("layout-land/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
        layoutNames.put("layout/fragment_signin_0", R.layout.fragment_signin);
        // The v2 sign-in layout is a distinct resource, so both sign-in keys are kept and each
        // resolves to its own id.
        layoutNames.put("layout/fragment_signin_v2_0", R.layout.fragment_signin_v2);
        layoutNames.put("layout/fragment_user_account_info_0", R.layout.fragment_user_account_info);
        layoutNames.put("layout/fragment_user_auction_bids_0", R.layout.fragment_user_auction_bids);
        layoutNames.put("layout/fragment_userprofile_0", R.layout.fragment_userprofile);
        // Eleven layouts with the layout_ name prefix.
        layoutNames.put("layout/layout_add_credit_card_0", R.layout.layout_add_credit_card);
        layoutNames.put("layout/layout_bid_lot_list_item_0", R.layout.layout_bid_lot_list_item);
        layoutNames.put("layout/layout_buy_now_button_0", R.layout.layout_buy_now_button);
        layoutNames.put("layout/layout_consignment_step_header_item_0", R.layout.layout_consignment_step_header_item);
        layoutNames.put("layout/layout_consignment_steps_header_0", R.layout.layout_consignment_steps_header);
        layoutNames.put("layout/layout_credit_card_item_0", R.layout.layout_credit_card_item);
        layoutNames.put("layout/layout_edit_shipping_address_0", R.layout.layout_edit_shipping_address);
        layoutNames.put("layout/layout_registration_step_header_item_0", R.layout.layout_registration_step_header_item);
        layoutNames.put("layout/layout_registration_steps_header_0", R.layout.layout_registration_steps_header);
        layoutNames.put("layout/layout_reset_password_0", R.layout.layout_reset_password);
        layoutNames.put("layout/layout_user_account_info_0", R.layout.layout_user_account_info);
        // Two list item layouts.
        layoutNames.put("layout/list_item_cart_product_0", R.layout.list_item_cart_product);
        layoutNames.put("layout/list_item_retail_product_0", R.layout.list_item_retail_product);
        // Two menu drawer layouts, the second being the premium variant with its own id.
        layoutNames.put("layout/menu_drawer_0", R.layout.menu_drawer);
        layoutNames.put("layout/menu_drawer_premium_0", R.layout.menu_drawer_premium);
        // Ten row layouts.
        layoutNames.put("layout/row_calendar_event_0", R.layout.row_calendar_event);
        layoutNames.put("layout/row_classicauction_item_0", R.layout.row_classicauction_item);
        layoutNames.put("layout/row_classicauction_item_premium_0", R.layout.row_classicauction_item_premium);
        layoutNames.put("layout/row_hybrid_lot_item_0", R.layout.row_hybrid_lot_item);
        layoutNames.put("layout/row_item_shipping_preference_0", R.layout.row_item_shipping_preference);
        layoutNames.put("layout/row_lot_item_0", R.layout.row_lot_item);
        layoutNames.put("layout/row_lot_item_group_header_0", R.layout.row_lot_item_group_header);
        layoutNames.put("layout/row_lot_item_header_0", R.layout.row_lot_item_header);
        layoutNames.put("layout/row_lot_item_premium_0", R.layout.row_lot_item_premium);
        layoutNames.put("layout/row_past_auction_item_0", R.layout.row_past_auction_item);
        // Thirty-three view layouts, bringing the total to 13 + 2 + 50 + 11 + 2 + 2 + 10 + 33 =
        // 123 keys.
        layoutNames.put("layout/view_address_fields_0", R.layout.view_address_fields);
        layoutNames.put("layout/view_alternative_upcomings_and_retail_items_0", R.layout.view_alternative_upcomings_and_retail_items);
        layoutNames.put("layout/view_auction_live_now_0", R.layout.view_auction_live_now);
        layoutNames.put("layout/view_auctioninfo_footer_0", R.layout.view_auctioninfo_footer);
        layoutNames.put("layout/view_bidder_registration_addcard_0", R.layout.view_bidder_registration_addcard);
        layoutNames.put("layout/view_choice_mode_selection_bid_and_timer_container_0", R.layout.view_choice_mode_selection_bid_and_timer_container);
        layoutNames.put("layout/view_choice_mode_selection_total_price_container_0", R.layout.view_choice_mode_selection_total_price_container);
        layoutNames.put("layout/view_empty_layout_0", R.layout.view_empty_layout);
        layoutNames.put("layout/view_filter_viewmode_0", R.layout.view_filter_viewmode);
        layoutNames.put("layout/view_groupdetails_lotlist_row_0", R.layout.view_groupdetails_lotlist_row);
        layoutNames.put("layout/view_identification_references_0", R.layout.view_identification_references);
        layoutNames.put("layout/view_item_artist_0", R.layout.view_item_artist);
        layoutNames.put("layout/view_item_artist_premium_0", R.layout.view_item_artist_premium);
        layoutNames.put("layout/view_item_bidder_registration_addcard_button_add_new_0", R.layout.view_item_bidder_registration_addcard_button_add_new);
        layoutNames.put("layout/view_item_bidder_registration_button_next_0", R.layout.view_item_bidder_registration_button_next);
        layoutNames.put("layout/view_item_creditcard_0", R.layout.view_item_creditcard);
        layoutNames.put("layout/view_item_placebid_0", R.layout.view_item_placebid);
        layoutNames.put("layout/view_item_placebid_premium_0", R.layout.view_item_placebid_premium);
        layoutNames.put("layout/view_item_shipping_address_0", R.layout.view_item_shipping_address);
        layoutNames.put("layout/view_item_user_information_0", R.layout.view_item_user_information);
        layoutNames.put("layout/view_live_now_0", R.layout.view_live_now);
        layoutNames.put("layout/view_max_spendable_0", R.layout.view_max_spendable);
        layoutNames.put("layout/view_menu_item_alternative_0", R.layout.view_menu_item_alternative);
        layoutNames.put("layout/view_overlay_jump_to_lot_0", R.layout.view_overlay_jump_to_lot);
        layoutNames.put("layout/view_preferred_payment_method_0", R.layout.view_preferred_payment_method);
        layoutNames.put("layout/view_profile_0", R.layout.view_profile);
        layoutNames.put("layout/view_register_0", R.layout.view_register);
        layoutNames.put("layout/view_sellprocess_contact_0", R.layout.view_sellprocess_contact);
        layoutNames.put("layout/view_sellprocess_description_0", R.layout.view_sellprocess_description);
        layoutNames.put("layout/view_sellprocess_dimensions_0", R.layout.view_sellprocess_dimensions);
        layoutNames.put("layout/view_signin_0", R.layout.view_signin);
        layoutNames.put("layout/view_signin_v2_0", R.layout.view_signin_v2);
        // Last entry; the table is complete when the static block ends.
        layoutNames.put("layout/view_time_left_0", R.layout.view_time_left);
    }

}

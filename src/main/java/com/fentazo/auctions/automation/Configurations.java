/*
 * Plain holder of the brand's values with getters only. Nothing in the class assigns the fields,
 * so each keeps whatever was filled in from outside, and a value never filled stays null.
 */
package com.fentazo.auctions.automation;

/**
 * The brand's settings and texts, as the branding download carries them.
 */
public class Configurations {

    private String client_base_url;
    /**
     * Kept as text, so callers must parse it to a number themselves and handle null or non-numeric
     * text.
     */
    private String auction_registration_min_age;
    private String app_center_app_key;
    private String bidding_room_footer_text;
    private String home_address_label;
    private String title_for_account_menu;
    private String title_for_login;
    private BrandedString title_for_artist;
    private BrandedString title_for_categories;

    /**
     * Returned as the raw string, not as a parsed URL.
     */
    public String getClientBaseUrlString() {
        return client_base_url;
    }

    public String getAuctionRegistrationMinAge() {
        return auction_registration_min_age;
    }

    public String getAppCenterAppKey() {
        return app_center_app_key;
    }

    public String getBiddingRoomFooterText() {
        return bidding_room_footer_text;
    }

    public String getHomeAddressLabel() {
        return home_address_label;
    }

    public String getTitleForAccountMenu() {
        return title_for_account_menu;
    }

    public String getTitleForLogin() {
        return title_for_login;
    }

    public BrandedString getTitleForArtist() {
        return title_for_artist;
    }

    public BrandedString getTitleForCategories() {
        return title_for_categories;
    }
}

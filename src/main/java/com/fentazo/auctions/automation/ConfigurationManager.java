/*
 * Holds the one Configurations object the branding supplies and answers each setting from it.
 * While no configuration is set, every getter returns null, false or 0, so callers never check the
 * object itself. Only code in this package can set it, and the has methods treat null and empty
 * text alike.
 */
package com.fentazo.auctions.automation;

import android.text.TextUtils;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Answers the brand's settings and texts; before any branding is known it answers nothing (null),
 * and the screens keep their own texts.
 */
public class ConfigurationManager {

    /**
     * Null until setConfigurations is called; every getter below checks it first.
     */
    private Configurations mConfigurations;

    void setConfigurations(Configurations configurations) {
        mConfigurations = configurations;
    }

    public Configurations getConfigurations() {
        return mConfigurations;
    }

    public String getAppCenterAppKey() {
        return mConfigurations != null ? mConfigurations.getAppCenterAppKey() : null;
    }

    /**
     * False both before any configuration is set and when the text is empty, e.g. "" gives false
     * just as null does.
     */
    public boolean hasBiddingRoomFooterText() {
        return !TextUtils.isEmpty(getBiddingRoomFooterText());
    }

    public String getBiddingRoomFooterText() {
        return mConfigurations != null ? mConfigurations.getBiddingRoomFooterText() : null;
    }

    /**
     * The string resource the brand labels the home address with: the "primary address" label when
     * the brand calls it primary, 0 (no label of its own) otherwise.
     */
    public int getHomeAddressLabel() {
        // The match is exact and case-sensitive: "primary" gives the label, while "Primary", any
        // other text or null gives 0.
        return mConfigurations != null && "primary".equals(mConfigurations.getHomeAddressLabel())
                ? R.string.home_address_label_primary : 0;
    }

    public String getTitleForAccountMenu() {
        return mConfigurations != null ? mConfigurations.getTitleForAccountMenu() : null;
    }

    public boolean hasTitleForLogin() {
        return !TextUtils.isEmpty(getTitleForLogin());
    }

    public String getTitleForLogin() {
        return mConfigurations != null ? mConfigurations.getTitleForLogin() : null;
    }

    public BrandedString getTitleForArtist() {
        return mConfigurations != null ? mConfigurations.getTitleForArtist() : null;
    }

    public BrandedString getTitleForCategories() {
        return mConfigurations != null ? mConfigurations.getTitleForCategories() : null;
    }
}

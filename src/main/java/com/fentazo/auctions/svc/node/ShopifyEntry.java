/*
 * Holds the shop domain and storefront key of the tenant's shop, read through getters and passed
 * between Android components through Parcel.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop settings of the user's tenant.
 */
public class ShopifyEntry implements Parcelable {
    protected String shop_domain;
    protected String storefront_api_key;

    public ShopifyEntry() {
    }

    public String getShopDomain() {
        return shop_domain;
    }

    public String getStorefrontApiKey() {
        return storefront_api_key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Domain first, then key; the Parcel constructor reads them in this same order, and
        // changing only one side would silently swap the two values.
        dest.writeString(this.shop_domain);
        dest.writeString(this.storefront_api_key);
    }

    protected ShopifyEntry(Parcel in) {
        this.shop_domain = in.readString();
        this.storefront_api_key = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it rebuilds the entry.
     */
    public static final Parcelable.Creator<ShopifyEntry> CREATOR = new Parcelable.Creator<ShopifyEntry>() {
        @Override
        public ShopifyEntry createFromParcel(Parcel source) {
            return new ShopifyEntry(source);
        }

        @Override
        public ShopifyEntry[] newArray(int size) {
            return new ShopifyEntry[size];
        }
    };
}

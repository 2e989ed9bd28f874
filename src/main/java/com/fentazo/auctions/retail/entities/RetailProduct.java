/*
 * Holds one shop product as a mutable bean filled through setters, and moves it through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back by position. Prices travel as plain decimal strings so that their
 * exact value survives. A null price is written as a null string and read back as null.
 */
package com.fentazo.auctions.retail.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A product of the shop as the product list shows it: id, title, description, image and the price
 * of its first variant (with the price it is compared at). Parcelable, so a list of them can be
 * kept in a screen's saved state.
 */
public class RetailProduct implements Parcelable {
    private String itemId;
    private String title;
    private String description;
    private String imageUrl;
    private BigDecimal unitPrice;
    private BigDecimal compareAtPrice;
    /**
     * This is an int, so it is 0 when never set; the Parcel always carries it.
     */
    private int quantityInStore;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCompareAtPrice(BigDecimal compareAtPrice) {
        this.compareAtPrice = compareAtPrice;
    }

    public void setQuantityInStore(int quantityInStore) {
        this.quantityInStore = quantityInStore;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getCompareAtPrice() {
        return compareAtPrice;
    }

    /** How many of this product the shop holds. */
    public int getQuantityInStore() {
        return quantityInStore;
    }

    public RetailProduct() {
    }

    protected RetailProduct(Parcel in) {
        itemId = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        // A null string stands for a null price. Any other value must be a valid BigDecimal
        // string, or the constructor throws NumberFormatException.
        String price = in.readString();
        unitPrice = price == null ? null : new BigDecimal(price);
        String comparePrice = in.readString();
        compareAtPrice = comparePrice == null ? null : new BigDecimal(comparePrice);
        quantityInStore = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        // toPlainString writes the digits without an exponent: 1E+3 becomes "1000", and 12.50
        // keeps its trailing zero. new BigDecimal reads either back to the same value.
        dest.writeString(unitPrice == null ? null : unitPrice.toPlainString());
        dest.writeString(compareAtPrice == null ? null : compareAtPrice.toPlainString());
        dest.writeInt(quantityInStore);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Android uses this Creator to rebuild products, and arrays of them, from a Parcel. It always
     * builds a plain RetailProduct.
     */
    public static final Parcelable.Creator<RetailProduct> CREATOR = new Parcelable.Creator<RetailProduct>() {
        @Override
        public RetailProduct createFromParcel(Parcel source) {
            return new RetailProduct(source);
        }

        @Override
        public RetailProduct[] newArray(int size) {
            return new RetailProduct[size];
        }
    };
}

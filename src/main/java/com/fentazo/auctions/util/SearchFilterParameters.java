/*
 * Holds one catalogue search's filter state and moves it between screens as a Parcelable. Values
 * change through the setters, and categories through the live list from getCategories. reset
 * clears the filters, sort and view but keeps auction id, currency and both auction-kind flags,
 * while hasDefaultValues looks at the filters only. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, since a Parcel carries no field names.
 */
package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;

import java.util.ArrayList;

/**
 * The filters and sort order chosen for a catalogue: sort code, view type and mode, categories,
 * vintage range, bottle type and the wine/lot switches; carried between the filter screen and
 * the catalogue.
 */
public class SearchFilterParameters implements Parcelable {

    /** View mode 0: list. */
    public static final int VIEW_MODE_LIST = 0;

    private String auctionId;
    private String currency;
    private boolean isTimedAuction;
    private boolean isTimedInTTLAuction;
    /**
     * Sort and view codes are plain ints; 0 is what reset restores, and only VIEW_MODE_LIST is
     * named here.
     */
    private int sortBy;
    private int viewType;
    private int viewMode;
    /**
     * Never null: created here, cleared in place by reset and filled in place by the Parcel
     * constructor, so a reference from getCategories stays the live list.
     */
    private ArrayList<CategorySummaryEntry> categories = new ArrayList<>();
    /**
     * Vintage bounds are strings, and null means no bound; nothing here checks that they are
     * numbers or that min is not above max.
     */
    private String minVintageYear;
    private String maxVintageYear;
    private String bottleType;
    /**
     * The one switch whose default is true: mixed lots are included unless turned off, and
     * hasDefaultValues expects it true.
     */
    private boolean includeMixedLots = true;
    private boolean cardboardOnlyLots;
    private boolean singleBottleLots;
    private boolean lotsWithNoCondition;
    private boolean newLotsOnly;
    private boolean winesWithNoVintage;
    private boolean lotsWithZeroNonCancellableBidsOnly;

    public SearchFilterParameters() {
    }

    /** Puts every filter back to its default; the auction, currency and auction kind stay. */
    public void reset() {
        // These three go back to 0 and list even though hasDefaultValues ignores them.
        sortBy = 0;
        viewType = 0;
        viewMode = VIEW_MODE_LIST;
        // Cleared in place rather than replaced, so a list a caller got earlier from getCategories
        // is emptied too.
        categories.clear();
        minVintageYear = null;
        maxVintageYear = null;
        bottleType = null;
        includeMixedLots = true;
        cardboardOnlyLots = false;
        singleBottleLots = false;
        lotsWithNoCondition = false;
        newLotsOnly = false;
        winesWithNoVintage = false;
        lotsWithZeroNonCancellableBidsOnly = false;
    }

    /** True when no filter differs from its default (sort order and view aside). */
    public boolean hasDefaultValues() {
        // Example: with only sortBy set to 2 this still returns true; turning includeMixedLots off
        // alone makes it false.
        return categories.isEmpty() && minVintageYear == null && maxVintageYear == null
                && bottleType == null && includeMixedLots && !cardboardOnlyLots && !singleBottleLots
                && !lotsWithNoCondition && !newLotsOnly && !winesWithNoVintage
                && !lotsWithZeroNonCancellableBidsOnly;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionID(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isTimedAuction() {
        return isTimedAuction;
    }

    public void setIsTimedAuction(boolean timedAuction) {
        this.isTimedAuction = timedAuction;
    }

    public boolean isTimedInTTLAuction() {
        return isTimedInTTLAuction;
    }

    public void setIsTimedInTTLAuction(boolean timedInTTLAuction) {
        this.isTimedInTTLAuction = timedInTTLAuction;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Any int is stored; isViewModeList is true only for 0, so every other value counts as
     * not-list.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public boolean isViewModeList() {
        return viewMode == VIEW_MODE_LIST;
    }

    /** The chosen categories; the list itself is changed to choose them. */
    public ArrayList<CategorySummaryEntry> getCategories() {
        return categories;
    }

    public String getMinVintageYear() {
        return minVintageYear;
    }

    public void setMinVintageYear(String minVintageYear) {
        this.minVintageYear = minVintageYear;
    }

    public String getMaxVintageYear() {
        return maxVintageYear;
    }

    public void setMaxVintageYear(String maxVintageYear) {
        this.maxVintageYear = maxVintageYear;
    }

    public String getBottleType() {
        return bottleType;
    }

    public void setBottleType(String bottleType) {
        this.bottleType = bottleType;
    }

    public boolean isIncludeMixedLots() {
        return includeMixedLots;
    }

    public void setIncludeMixedLots(boolean includeMixedLots) {
        this.includeMixedLots = includeMixedLots;
    }

    public boolean isCardboardOnlyLots() {
        return cardboardOnlyLots;
    }

    public void setCardboardOnlyLots(boolean cardboardOnlyLots) {
        this.cardboardOnlyLots = cardboardOnlyLots;
    }

    public boolean isSingleBottleLots() {
        return singleBottleLots;
    }

    public void setSingleBottleLots(boolean singleBottleLots) {
        this.singleBottleLots = singleBottleLots;
    }

    public boolean isLotsWithNoCondition() {
        return lotsWithNoCondition;
    }

    public void setLotsWithNoCondition(boolean lotsWithNoCondition) {
        this.lotsWithNoCondition = lotsWithNoCondition;
    }

    public boolean isNewLotsOnly() {
        return newLotsOnly;
    }

    public void setNewLotsOnly(boolean newLotsOnly) {
        this.newLotsOnly = newLotsOnly;
    }

    public boolean isWinesWithNoVintage() {
        return winesWithNoVintage;
    }

    public void setWinesWithNoVintage(boolean winesWithNoVintage) {
        this.winesWithNoVintage = winesWithNoVintage;
    }

    public boolean isLotsWithZeroNonCancellableBidsOnly() {
        return lotsWithZeroNonCancellableBidsOnly;
    }

    public void setLotsWithZeroNonCancellableBidsOnly(boolean lotsWithZeroNonCancellableBidsOnly) {
        this.lotsWithZeroNonCancellableBidsOnly = lotsWithZeroNonCancellableBidsOnly;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auctionId);
        dest.writeString(currency);
        // The auction-kind flags go as ints 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(isTimedAuction ? 1 : 0);
        dest.writeInt(isTimedInTTLAuction ? 1 : 0);
        dest.writeInt(sortBy);
        dest.writeInt(viewType);
        dest.writeInt(viewMode);
        // Writes the count and then each CategorySummaryEntry in its own parcel form; the
        // constructor reads it back with CategorySummaryEntry.CREATOR.
        dest.writeTypedList(categories);
        dest.writeString(minVintageYear);
        dest.writeString(maxVintageYear);
        dest.writeString(bottleType);
        // The seven filter switches travel as one boolean array with its length written first;
        // this order is the index order the constructor reads back.
        dest.writeBooleanArray(new boolean[]{includeMixedLots, cardboardOnlyLots, singleBottleLots,
                lotsWithNoCondition, newLotsOnly, winesWithNoVintage, lotsWithZeroNonCancellableBidsOnly});
    }

    protected SearchFilterParameters(Parcel in) {
        auctionId = in.readString();
        currency = in.readString();
        isTimedAuction = in.readInt() == 1;
        isTimedInTTLAuction = in.readInt() == 1;
        sortBy = in.readInt();
        viewType = in.readInt();
        viewMode = in.readInt();
        // Fills the list the field initializer already created, so categories stays the same
        // object from construction on.
        in.readTypedList(categories, CategorySummaryEntry.CREATOR);
        minVintageYear = in.readString();
        maxVintageYear = in.readString();
        bottleType = in.readString();
        // The size must equal the 7 that was written, because readBooleanArray throws when the
        // stored length differs; a new switch needs this size, the array above and the assignments
        // below changed together.
        boolean[] flags = new boolean[7];
        in.readBooleanArray(flags);
        includeMixedLots = flags[0];
        cardboardOnlyLots = flags[1];
        singleBottleLots = flags[2];
        lotsWithNoCondition = flags[3];
        newLotsOnly = flags[4];
        winesWithNoVintage = flags[5];
        lotsWithZeroNonCancellableBidsOnly = flags[6];
    }

    /**
     * Required by Parcelable: Android looks up this field named CREATOR to rebuild the object from
     * a parcel.
     */
    public static final Creator<SearchFilterParameters> CREATOR = new Creator<SearchFilterParameters>() {
        @Override
        public SearchFilterParameters createFromParcel(Parcel source) {
            return new SearchFilterParameters(source);
        }

        @Override
        public SearchFilterParameters[] newArray(int size) {
            return new SearchFilterParameters[size];
        }
    };
}

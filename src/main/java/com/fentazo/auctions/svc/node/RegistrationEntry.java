/*
 * Derives the registration's state from its approval and decline timestamps and counts its bids,
 * treating missing arrays as empty so callers need no null checks. The object travels between
 * Android components through Parcel: writeToParcel and the Parcel constructor must keep the same
 * field order, and the either-or data goes across only as its bare groups array.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's registration to bid in one auction, with the bids placed under it.
 */
public class RegistrationEntry implements Parcelable {

    /** Where a registration stands; NONE means there is none. */
    public enum PendingRegistrationState {
        /**
         * getPendingRegistrationState never returns NONE; it gives only the other three.
         */
        NONE, APPROVED, PENDING, DECLINED
    }

    protected String row_id;
    protected String auction_id;
    protected String paddle;
    protected String approved_at;
    protected String declined_at;
    protected String max_spendable;
    protected String shipping_method;
    protected ItemEntry customer;
    protected BidEntry[] bids;
    protected BidEntry[] live_bids;
    protected EitherOrEntry either_or;

    public RegistrationEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getAuctionId() {
        return auction_id;
    }

    public void setAuctionId(String auctionId) {
        this.auction_id = auctionId;
    }

    public String getPaddle() {
        return paddle;
    }

    public String getApprovedAt() {
        return approved_at;
    }

    public boolean isApproved() {
        // Only approved_at decides this; declined_at is not consulted, so an entry with both set
        // still counts as approved.
        return approved_at != null;
    }

    /** APPROVED once approved, DECLINED when the auction house declined it, PENDING otherwise. */
    public PendingRegistrationState getPendingRegistrationState() {
        // Approval wins over decline: an entry with both timestamps set gives APPROVED, and one
        // with neither gives PENDING.
        if (approved_at != null) {
            return PendingRegistrationState.APPROVED;
        }
        return declined_at != null ? PendingRegistrationState.DECLINED : PendingRegistrationState.PENDING;
    }

    public String getMaxSpendable() {
        return max_spendable;
    }

    public String getShippingMethod() {
        return shipping_method;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shipping_method = shippingMethod;
    }

    public ItemEntry getCustomer() {
        return customer;
    }

    public BidEntry[] getBids() {
        return bids;
    }

    public BidEntry[] getLiveBids() {
        return live_bids;
    }

    public EitherOrEntry getEitherOr() {
        return either_or;
    }

    /** The number of bids placed before the sale. */
    public int getBidsCount() {
        return bids != null ? bids.length : 0;
    }

    /** The number of either-or groups. */
    public int getGroupsCount() {
        return either_or != null ? either_or.getGroupCount() : 0;
    }

    /** The number of bids that are in no group. */
    public int getSingleBidsCount() {
        int count = 0;
        if (bids == null) {
            return 0;
        }
        for (BidEntry bid : bids) {
            // A null or empty group id marks a single bid; for group ids null, g1 and g2 the count
            // is 1.
            if (bid.getGroupId() == null || bid.getGroupId().isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /** The number of bids placed before and during the sale. */
    public int getAllBidsCount() {
        // live_bids is counted separately and treated as empty when null; 3 bids and 2 live bids
        // give 5.
        return getBidsCount() + (live_bids != null ? live_bids.length : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, since Parcel reads
        // values back by position, not by name.
        dest.writeString(this.row_id);
        dest.writeString(this.auction_id);
        dest.writeString(this.paddle);
        dest.writeString(this.approved_at);
        dest.writeString(this.declined_at);
        dest.writeString(this.max_spendable);
        dest.writeString(this.shipping_method);
        dest.writeParcelable(this.customer, flags);
        dest.writeTypedArray(this.bids, flags);
        dest.writeTypedArray(this.live_bids, flags);
        // Only the either-or groups are written; a null either_or writes a null array, which reads
        // back as a null either_or.
        dest.writeTypedArray(this.either_or != null ? this.either_or.groups : null, flags);
    }

    protected RegistrationEntry(Parcel in) {
        this.row_id = in.readString();
        this.auction_id = in.readString();
        this.paddle = in.readString();
        this.approved_at = in.readString();
        this.declined_at = in.readString();
        this.max_spendable = in.readString();
        this.shipping_method = in.readString();
        // Nested Parcelables need a class loader to find their CREATOR; ItemEntry's own loader is
        // used.
        this.customer = in.readParcelable(ItemEntry.class.getClassLoader());
        this.bids = in.createTypedArray(BidEntry.CREATOR);
        this.live_bids = in.createTypedArray(BidEntry.CREATOR);
        GroupEntry[] groups = in.createTypedArray(GroupEntry.CREATOR);
        // Rebuilds the wrapper from the groups array written above; a null array leaves either_or
        // null.
        this.either_or = groups != null ? new EitherOrEntry(groups) : null;
    }

    /**
     * Android finds this static field by name to rebuild a RegistrationEntry from a Parcel, as
     * TimedAuctionBidEntry does for its registration.
     */
    public static final Parcelable.Creator<RegistrationEntry> CREATOR = new Parcelable.Creator<RegistrationEntry>() {
        @Override
        public RegistrationEntry createFromParcel(Parcel source) {
            return new RegistrationEntry(source);
        }

        @Override
        public RegistrationEntry[] newArray(int size) {
            return new RegistrationEntry[size];
        }
    };
}

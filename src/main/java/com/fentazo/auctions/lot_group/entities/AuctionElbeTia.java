/*
 * Holds a lot group's fields under their JSON names and writes them to, and reads them back from,
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the six fields in the
 * same order and with matching types, or restored objects get shifted values. CREATOR is the entry
 * point Android uses to rebuild the object.
 */
package com.fentazo.auctions.lot_group.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * The lot group a lot belongs to (JSON "auction_lot_group"): its id, how many of its lots the
 * winner may take (group_mode, take_between) and its result.
 */
public class AuctionElbeTia implements Parcelable {

    protected String row_id;
    protected String group_mode;
    protected int[] take_between;
    protected boolean times_the_money;
    protected int auction_lot_count;
    protected String sold_price;

    public AuctionElbeTia() {
    }

    public String getId() {
        return row_id;
    }

    public void setId(String id) {
        this.row_id = id;
    }

    /** take_only_one, take_between_x_and_y, take_any_quantity or one_bid_take_all. */
    public String getGroupMode() {
        return group_mode;
    }

    public void setGroupMode(String groupMode) {
        this.group_mode = groupMode;
    }

    /** The lowest and highest number of lots the winner may take, in take_between_x_and_y mode. */
    public int[] getTakeBetween() {
        return take_between;
    }

    public void setTakeBetween(int[] takeBetween) {
        this.take_between = takeBetween;
    }

    public boolean isTimesTheMoney() {
        return times_the_money;
    }

    public void setTimesTheMoney(boolean timesTheMoney) {
        this.times_the_money = timesTheMoney;
    }

    public int getAuctionLotCount() {
        return auction_lot_count;
    }

    public BigDecimal getSoldPrice() {
        // The price is stored as text and parsed on each call into a new BigDecimal, so no
        // precision is lost. Null stays null, and text that is not a number makes the constructor
        // throw NumberFormatException.
        return sold_price != null ? new BigDecimal(sold_price) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(row_id);
        dest.writeString(group_mode);
        dest.writeIntArray(take_between);
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (times_the_money ? 1 : 0));
        dest.writeInt(auction_lot_count);
        dest.writeString(sold_price);
    }

    protected AuctionElbeTia(Parcel in) {
        row_id = in.readString();
        group_mode = in.readString();
        // createIntArray returns null when null was written, so a missing take_between survives
        // the round trip.
        take_between = in.createIntArray();
        times_the_money = in.readByte() != 0;
        auction_lot_count = in.readInt();
        sold_price = in.readString();
    }

    public static final Creator<AuctionElbeTia> CREATOR = new Creator<AuctionElbeTia>() {
        @Override
        public AuctionElbeTia createFromParcel(Parcel source) {
            return new AuctionElbeTia(source);
        }

        @Override
        public AuctionElbeTia[] newArray(int size) {
            return new AuctionElbeTia[size];
        }
    };
}

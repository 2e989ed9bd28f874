/*
 * Carries a notification's event type, affected row id and auction id between components as a
 * Parcelable. The constants are a key under which the object can be stored and several event-type
 * strings. writeToParcel and the Parcel constructor move the three fields in one fixed order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push notification about an auction or lot, passed to screens in an Intent.
 */
public class PushNotification implements Parcelable {
    protected String event_type;
    protected String affected_row_id;
    protected String auction_id;

    public static final String ARG_NOTIFICATION = "push_notification";
    public static final String MSG_OUTBID_NOTIFICATION = "outbid";
    public static final String MSG_WATCHED_ARTIST = "watched_artist";
    public static final String MSG_WATCHED_LOT_ON_SALE_SOON = "watched_lot_on_sale_soon";

    public PushNotification() {
    }

    public String getEventType() {
        return event_type;
    }

    public String getAffectedRowId() {
        return affected_row_id;
    }

    public String getAuctionId() {
        return auction_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event_type);
        dest.writeString(this.affected_row_id);
        dest.writeString(this.auction_id);
    }

    /**
     * Reads the event type, affected row id and auction id in the order they were written; a
     * mismatch would swap the values without raising any error.
     */
    protected PushNotification(Parcel in) {
        this.event_type = in.readString();
        this.affected_row_id = in.readString();
        this.auction_id = in.readString();
    }

    public static final Parcelable.Creator<PushNotification> CREATOR = new Parcelable.Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel source) {
            return new PushNotification(source);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };
}

/*
 * Extends ItemEntry with the tenant's bidding switches, socket urls, poll interval, bid table and
 * auth0 settings, and parcels them after the base fields. writeToParcel calls the base writer
 * first and the Parcel constructor calls super(in) first, so the base values always sit at the
 * front and the tenant fields follow in one fixed order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The auction house (tenant) settings: socket urls, bidding options and the default bid table.
 */
public class TenantEntry extends ItemEntry {
    protected boolean absentee_bid_enabled;
    protected boolean choice_absentee_bid_allowed;
    protected boolean show_checkboxes;
    protected boolean manually_approve_online_bids;
    protected String websocket_url;
    protected String event_websocket_url;
    protected int poll_interval_minutes;
    protected String event_message_service_name;
    protected BidTableEntry[] bid_table;
    protected Auth0Entry auth0;

    public TenantEntry() {
        super();
    }

    public boolean isAbsenteeBidEnabled() {
        return absentee_bid_enabled;
    }

    public boolean isChoiceAbsenteeBidAllowed() {
        return choice_absentee_bid_allowed;
    }

    public boolean isShowCheckboxes() {
        return show_checkboxes;
    }

    public boolean isManuallyApproveOnlineBids() {
        return manually_approve_online_bids;
    }

    public String getWebsocketUrl() {
        return websocket_url;
    }

    public String getEventWebsocketUrl() {
        return event_websocket_url;
    }

    public int getPollIntervalMinutes() {
        return poll_interval_minutes;
    }

    public String getEventMessageServiceName() {
        return event_message_service_name;
    }

    public BidTableEntry[] getBidTable() {
        return bid_table;
    }

    /** The Auth0 sign-in settings, where the tenant signs its customers in with Auth0. */
    public Auth0Entry getAuth0() {
        return auth0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans go out as single bytes, 1 for true and 0 for false, because they are read back
        // with readByte and compared to 1.
        dest.writeByte(this.absentee_bid_enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.choice_absentee_bid_allowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.show_checkboxes ? (byte) 1 : (byte) 0);
        dest.writeByte(this.manually_approve_online_bids ? (byte) 1 : (byte) 0);
        dest.writeString(this.websocket_url);
        dest.writeString(this.event_websocket_url);
        dest.writeInt(this.poll_interval_minutes);
        dest.writeString(this.event_message_service_name);
        // A null bid_table writes a null array and reads back as null.
        dest.writeTypedArray(this.bid_table, flags);
        dest.writeParcelable(this.auth0, flags);
    }

    protected TenantEntry(Parcel in) {
        // This must come first so that the base fields are read in the order ItemEntry wrote them.
        super(in);
        // Any byte other than 1 reads as false, so only the written 1 restores true.
        this.absentee_bid_enabled = in.readByte() == 1;
        this.choice_absentee_bid_allowed = in.readByte() == 1;
        this.show_checkboxes = in.readByte() == 1;
        this.manually_approve_online_bids = in.readByte() == 1;
        this.websocket_url = in.readString();
        this.event_websocket_url = in.readString();
        this.poll_interval_minutes = in.readInt();
        this.event_message_service_name = in.readString();
        this.bid_table = in.createTypedArray(BidTableEntry.CREATOR);
        // Auth0Entry's class loader lets readParcelable find that type's CREATOR.
        this.auth0 = in.readParcelable(Auth0Entry.class.getClassLoader());
    }

    /**
     * Declared here so that unparceling through TenantEntry.CREATOR builds a TenantEntry with its
     * extra fields, not just the ItemEntry part.
     */
    public static final Parcelable.Creator<TenantEntry> CREATOR = new Parcelable.Creator<TenantEntry>() {
        @Override
        public TenantEntry createFromParcel(Parcel source) {
            return new TenantEntry(source);
        }

        @Override
        public TenantEntry[] newArray(int size) {
            return new TenantEntry[size];
        }
    };
}

/*
 * Holds one entry of a lot's bid history and carries it across a Parcel, for example into saved
 * state. Every field except the cancelled flag is fixed when the event is made. The Parcel
 * constructor and writeToParcel must read and write the same fields in the same order, or a
 * restored event gets shifted values.
 */
package com.fentazo.auctions.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One line of a live lot's bid history: a bid (the user's own or another's), an event of the lot
 * (opened, passed, won) or a plain message, with its time and value.
 */
public class BidHistoryAdapter$HistoryEvent implements Parcelable {

    /**
     * The type picks the row's style in BidHistoryListAdapter, where TYPE_OWN_BID and TYPE_EVENT
     * are drawn bold.
     */
    public static final int TYPE_BID = 0;
    public static final int TYPE_OWN_BID = 1;
    public static final int TYPE_EVENT = 2;
    public static final int TYPE_MESSAGE = 3;

    private final int mType;
    private final Date mDate;
    private final String mId;
    private final String mMessage;
    private final String mValue;
    private final boolean mActive;
    /**
     * This is the only mutable field. It starts false, since the public constructor does not set
     * it, and is changed only through setCancelled.
     */
    private boolean mCancelled;

    public BidHistoryAdapter$HistoryEvent(int type, Date date, String id, String message, String value,
                                          boolean active) {
        mType = type;
        mDate = date;
        mId = id;
        mMessage = message;
        mValue = value;
        mActive = active;
    }

    protected BidHistoryAdapter$HistoryEvent(Parcel in) {
        mType = in.readInt();
        long time = in.readLong();
        // -1 marks a missing date, as writeToParcel writes it, so a Date of exactly -1 ms would
        // come back as null.
        mDate = time == -1L ? null : new Date(time);
        mId = in.readString();
        mMessage = in.readString();
        mValue = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false.
        mActive = in.readInt() != 0;
        mCancelled = in.readInt() != 0;
    }

    public int getType() {
        return mType;
    }

    public Date getDate() {
        return mDate;
    }

    public String getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getValue() {
        return mValue;
    }

    public boolean isActive() {
        return mActive;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void setCancelled(boolean cancelled) {
        mCancelled = cancelled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeLong(mDate != null ? mDate.getTime() : -1L);
        dest.writeString(mId);
        dest.writeString(mMessage);
        dest.writeString(mValue);
        dest.writeInt(mActive ? 1 : 0);
        dest.writeInt(mCancelled ? 1 : 0);
    }

    /**
     * The platform uses this to rebuild events, and arrays of them, from a Parcel.
     */
    public static final Creator<BidHistoryAdapter$HistoryEvent> CREATOR = new Creator<BidHistoryAdapter$HistoryEvent>() {
        @Override
        public BidHistoryAdapter$HistoryEvent createFromParcel(Parcel source) {
            return new BidHistoryAdapter$HistoryEvent(source);
        }

        @Override
        public BidHistoryAdapter$HistoryEvent[] newArray(int size) {
            return new BidHistoryAdapter$HistoryEvent[size];
        }
    };
}

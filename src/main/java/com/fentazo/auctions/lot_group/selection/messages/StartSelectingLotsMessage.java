/*
 * Holds the fields of the opening message, read through getters only, and passes through a Parcel
 * as one JSON string that writeToParcel writes and CREATOR parses back into a new instance.
 * Nothing in the class assigns the fields, so they keep their Java defaults (null, false, 0)
 * unless the JSON fills them.
 */
package com.fentazo.auctions.lot_group.selection.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.util.JsonParser;

import java.util.List;

/**
 * The live server opens the choice of lots of a won lot group ("start_selecting_lots"): the
 * group's lots, the winning bid, whether this user is the winner, and the time given to choose.
 */
public class StartSelectingLotsMessage extends RTMessage implements Parcelable {

    protected List<AuctionLotDetailEntry> lots;
    protected RTBid bid;
    protected boolean winner;
    protected boolean offer;
    /**
     * Kept under its snake_case JSON name and exposed as isSubjectTo.
     */
    protected boolean subject_to;
    /**
     * A long, so large millisecond values fit without overflow.
     */
    protected long timer;

    public List<AuctionLotDetailEntry> getLots() {
        return lots;
    }

    public RTBid getBid() {
        return bid;
    }

    public boolean isWinner() {
        return winner;
    }

    /** The group is offered to this user, who may decline it. */
    public boolean isOffer() {
        return offer;
    }

    public boolean isSubjectTo() {
        return subject_to;
    }

    /** Milliseconds left to choose. */
    public long getTimer() {
        return timer;
    }

    /** The whole choosing time, in milliseconds. */
    public long getEndTime() {
        // Returns the same timer field as getTimer, so both getters always give the same value.
        return timer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JsonParser.getInstance().toJson(this));
    }

    public static final Creator<StartSelectingLotsMessage> CREATOR = new Creator<StartSelectingLotsMessage>() {
        @Override
        public StartSelectingLotsMessage createFromParcel(Parcel source) {
            return JsonParser.getInstance().fromJson(source.readString(), StartSelectingLotsMessage.class);
        }

        @Override
        public StartSelectingLotsMessage[] newArray(int size) {
            return new StartSelectingLotsMessage[size];
        }
    };
}

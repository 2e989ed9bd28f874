/*
 * Holds the end state and the taken lots sent by the live server, read through getters, and
 * crosses Parcel boundaries as its own JSON text. writeToParcel serializes the whole object and
 * CREATOR parses that text back into a new instance. The fields therefore survive only as far as
 * JsonParser carries them, and the two sides must use the same single-string layout.
 */
package com.fentazo.auctions.lot_group.selection.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.util.JsonParser;

import java.util.List;

/**
 * The live server ends the choice of lots ("selecting_lots_finished"): how it ended and the lots
 * taken.
 */
public class SelectingLotsFinishedMessage extends RTMessage implements Parcelable {

    protected String state;
    protected List<AuctionLotDetailEntry> lots;

    /** "dorroTorFinishedByTimeout" when the time ran out, else how the choice ended. */
    public String getState() {
        return state;
    }

    public List<AuctionLotDetailEntry> getLots() {
        return lots;
    }

    public boolean hasLots() {
        // True only for a non-null list with at least one lot; null and empty both give false.
        return lots != null && !lots.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JsonParser.getInstance().toJson(this));
    }

    public static final Creator<SelectingLotsFinishedMessage> CREATOR = new Creator<SelectingLotsFinishedMessage>() {
        @Override
        public SelectingLotsFinishedMessage createFromParcel(Parcel source) {
            return JsonParser.getInstance().fromJson(source.readString(), SelectingLotsFinishedMessage.class);
        }

        @Override
        public SelectingLotsFinishedMessage[] newArray(int size) {
            return new SelectingLotsFinishedMessage[size];
        }
    };
}

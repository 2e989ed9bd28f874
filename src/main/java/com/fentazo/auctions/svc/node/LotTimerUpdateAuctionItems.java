/*
 * Holds one item from a lot-timer update, read from JSON through Gson's SerializedName keys. It
 * exposes the row id, the extended end time as a raw string, and a sequence number that callers
 * may overwrite.
 */
package com.fentazo.auctions.svc.node;

import com.google.gson.annotations.SerializedName;

public class LotTimerUpdateAuctionItems {


    @SerializedName("row_id")
    private String rowId;

    @SerializedName("state_sequence_number")
    private int state_sequence_number;

    @SerializedName("extended_end_time")
    private String extendedEndTime;

    public String getExtendedEndTime() {
        return extendedEndTime;
    }

    public String getId() {
        return this.rowId;
    }

    public int getSequenceNumber() {
        return state_sequence_number;
    }

    /**
     * The only setter: it lets callers change the sequence number after parsing, while the id and
     * end time stay as parsed.
     */
    public void setSequenceNumber(int state_sequence_number) {
        this.state_sequence_number = state_sequence_number;
    }
}

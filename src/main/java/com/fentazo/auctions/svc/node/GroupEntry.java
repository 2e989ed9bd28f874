/*
 * Holds an either-or group with its name, quantity and bids, and is Parcelable so it can be passed
 * between screens. The two state methods depend on call order: updateLots rebuilds lots from the
 * full bid array, then checkAndSetIfConfirmed derives confirmed from those lots. Calling the
 * second without the first judges stale lots. GroupEntryComparator orders groups by name without
 * regard to case.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * An either-or group of a registration: bids on several lots of which the user wants at most
 * quantity.
 */
public class GroupEntry extends Group implements Parcelable {
    protected String row_id;
    protected String name;
    protected int quantity;
    /**
     * Starts as an empty list so that updateLots and checkAndSetIfConfirmed can run on a newly
     * built group.
     */
    protected ArrayList<BidEntry> lots = new ArrayList<>();
    protected boolean confirmed;

    public GroupEntry() {
    }

    public GroupEntry(String id, String name, int quantity) {
        this.row_id = id;
        this.name = name;
        this.quantity = quantity;
    }

    public String getId() {
        return row_id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public ArrayList<BidEntry> getLots() {
        return lots;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /** Replaces the group's lots with those of the given bids that belong to this group. */
    public void updateLots(BidEntry[] bids) {
        // Clears the list first so that bids moved to another group drop out; a group with a null
        // row id ends up with no lots.
        lots.clear();
        for (BidEntry bid : bids) {
            if (row_id != null && row_id.equals(bid.getGroupId())) {
                lots.add(bid);
            }
        }
    }

    /** The group is confirmed once the server has stored every bid in it. */
    public void checkAndSetIfConfirmed() {
        // An empty group is never confirmed. For example, lots with ids "b1" and null give false
        // at the second bid, while ids "b1" and "b2" give true.
        confirmed = !lots.isEmpty();
        for (BidEntry bid : lots) {
            if (bid.getId() == null) {
                confirmed = false;
                return;
            }
        }
    }

    /** Orders groups by name. */
    public static class GroupEntryComparator implements Comparator<GroupEntry> {
        @Override
        public int compare(GroupEntry first, GroupEntry second) {
            // A null name compares as empty text, so it sorts before named groups; case is
            // ignored, so "alpha" and "Alpha" compare equal.
            String a = first.getName() != null ? first.getName() : "";
            String b = second.getName() != null ? second.getName() : "";
            return a.compareToIgnoreCase(b);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor below.
        dest.writeString(this.row_id);
        dest.writeString(this.name);
        dest.writeInt(this.quantity);
        dest.writeTypedList(this.lots);
        dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
    }

    protected GroupEntry(Parcel in) {
        this.row_id = in.readString();
        this.name = in.readString();
        this.quantity = in.readInt();
        this.lots = in.createTypedArrayList(BidEntry.CREATOR);
        this.confirmed = in.readByte() == 1;
    }

    public static final Parcelable.Creator<GroupEntry> CREATOR = new Parcelable.Creator<GroupEntry>() {
        @Override
        public GroupEntry createFromParcel(Parcel source) {
            return new GroupEntry(source);
        }

        @Override
        public GroupEntry[] newArray(int size) {
            return new GroupEntry[size];
        }
    };
}

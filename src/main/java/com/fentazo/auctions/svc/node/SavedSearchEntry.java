/*
 * Holds one saved search and moves it through Parcel in a fixed field order shared by
 * writeToParcel and the Parcel constructor. The two-argument constructor fills only the name and
 * search term, leaving id and period null until setId and setPeriod are called.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved search of the user, with its notification period (ISO-8601, e.g. P7D).
 */
public class SavedSearchEntry implements Parcelable {
    protected String row_id;
    protected String name;
    protected String search_term;
    protected String period;

    /**
     * The search term has no setter, so it stays fixed once this constructor or the parcel reader
     * sets it.
     */
    public SavedSearchEntry(String name, String searchTerm) {
        this.name = name;
        this.search_term = searchTerm;
    }

    public SavedSearchEntry() {
    }

    public String getId() {
        return row_id;
    }

    public void setId(String id) {
        this.row_id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public String getName() {
        return name;
    }

    public String getSearchTerm() {
        return search_term;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay row_id, name, search_term, period, matching the Parcel constructor,
        // or values land in the wrong fields.
        dest.writeString(this.row_id);
        dest.writeString(this.name);
        dest.writeString(this.search_term);
        dest.writeString(this.period);
    }

    protected SavedSearchEntry(Parcel in) {
        this.row_id = in.readString();
        this.name = in.readString();
        this.search_term = in.readString();
        this.period = in.readString();
    }

    /**
     * Android looks this static field up by name to recreate the entry from a Parcel.
     */
    public static final Parcelable.Creator<SavedSearchEntry> CREATOR = new Parcelable.Creator<SavedSearchEntry>() {
        @Override
        public SavedSearchEntry createFromParcel(Parcel source) {
            return new SavedSearchEntry(source);
        }

        @Override
        public SavedSearchEntry[] newArray(int size) {
            return new SavedSearchEntry[size];
        }
    };
}

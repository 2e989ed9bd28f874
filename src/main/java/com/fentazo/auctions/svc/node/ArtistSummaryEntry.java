/*
 * Holds an artist's id, name, watched state and two urls, readable only through getters, and
 * carries them through a Parcel in a fixed order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An artist as listed with lots and in artist queries.
 */
public class ArtistSummaryEntry implements Parcelable {
    protected String row_id;
    protected String name;
    protected boolean is_watched;
    protected String watch_url;
    protected String cover_thumbnail_url;

    public ArtistSummaryEntry() {
    }

    /**
     * Returns row_id; the field and the getter have different names.
     */
    public String getId() {
        return row_id;
    }

    public String getName() {
        return name;
    }

    public boolean isWatched() {
        return is_watched;
    }

    public String getWatchUrl() {
        return watch_url;
    }

    public String getCoverThumbnailUrl() {
        return cover_thumbnail_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.name);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_watched ? (byte) 1 : (byte) 0);
        dest.writeString(this.watch_url);
        dest.writeString(this.cover_thumbnail_url);
    }

    /**
     * Reads in the same order as writeToParcel; the boolean sits third, between name and
     * watch_url.
     */
    protected ArtistSummaryEntry(Parcel in) {
        this.row_id = in.readString();
        this.name = in.readString();
        // Only a byte of exactly 1 reads as true; any other value reads as false.
        this.is_watched = in.readByte() == 1;
        this.watch_url = in.readString();
        this.cover_thumbnail_url = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ArtistSummaryEntry> CREATOR = new Parcelable.Creator<ArtistSummaryEntry>() {
        @Override
        public ArtistSummaryEntry createFromParcel(Parcel source) {
            return new ArtistSummaryEntry(source);
        }

        @Override
        public ArtistSummaryEntry[] newArray(int size) {
            return new ArtistSummaryEntry[size];
        }
    };
}

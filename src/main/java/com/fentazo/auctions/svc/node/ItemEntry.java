/*
 * Supplies the row id, self url and detail url shared by record classes such as
 * CustomerDetailRecord, plus the parcel code for those three strings. Subclasses write these
 * fields first by calling super.writeToParcel and read them first through super(in). The order
 * here therefore fixes the start of every subclass parcel.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the server records that have a row id and self/detail urls (Gson over the server's snake_case JSON).
 */
public class ItemEntry implements Parcelable {
    protected String row_id;
    protected String self_url;
    protected String detail_url;

    public ItemEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getSelfUrl() {
        return self_url;
    }

    public String getDetailUrl() {
        return detail_url;
    }

    /**
     * The only setter, so detail_url can be replaced after the record has been deserialized.
     */
    public void setDetailUrl(String detailUrl) {
        this.detail_url = detailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.self_url);
        dest.writeString(this.detail_url);
    }

    protected ItemEntry(Parcel in) {
        this.row_id = in.readString();
        this.self_url = in.readString();
        this.detail_url = in.readString();
    }

    public static final Parcelable.Creator<ItemEntry> CREATOR = new Parcelable.Creator<ItemEntry>() {
        @Override
        public ItemEntry createFromParcel(Parcel source) {
            return new ItemEntry(source);
        }

        @Override
        public ItemEntry[] newArray(int size) {
            return new ItemEntry[size];
        }
    };
}

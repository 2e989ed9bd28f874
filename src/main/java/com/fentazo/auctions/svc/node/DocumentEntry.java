/*
 * Describes a document attached to a lot: its name, its description and two links, url and s3_url.
 * It has no setters, so its fields come only from deserialization or from a parcel. Because it is
 * Parcelable it can travel between screens; the Parcel constructor reads the four strings in the
 * same order that writeToParcel writes them.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document attached to a lot.
 */
public class DocumentEntry implements Parcelable {
    protected String url;
    protected String s3_url;
    protected String name;
    protected String description;

    public DocumentEntry() {
    }

    public String getUrl() {
        return url;
    }

    public String getS3Url() {
        return s3_url;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.s3_url);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    /**
     * Must read url, s3_url, name and description in exactly this order; swapping two lines would
     * silently swap their values.
     */
    protected DocumentEntry(Parcel in) {
        this.url = in.readString();
        this.s3_url = in.readString();
        this.name = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<DocumentEntry> CREATOR = new Parcelable.Creator<DocumentEntry>() {
        @Override
        public DocumentEntry createFromParcel(Parcel source) {
            return new DocumentEntry(source);
        }

        @Override
        public DocumentEntry[] newArray(int size) {
            return new DocumentEntry[size];
        }
    };
}

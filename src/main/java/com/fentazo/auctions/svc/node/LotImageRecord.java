/*
 * Keeps the thumbnail, preview and detail urls of one lot image together with an integer row id.
 * It can be built with the four-argument constructor or by deserialization. writeToParcel and the
 * Parcel constructor handle the int first and then the three urls, and the two must stay in step.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a lot in its sizes.
 */
public class LotImageRecord implements Parcelable {
    /**
     * The row id is an int here, unlike ItemEntry's string ids, so the parcel code uses writeInt
     * and readInt for it.
     */
    protected int row_id;
    protected String thumbnail_url;
    protected String preview_url;
    protected String detail_url;

    public LotImageRecord(int rowId, String thumbnailUrl, String previewUrl, String detailUrl) {
        this.row_id = rowId;
        this.thumbnail_url = thumbnailUrl;
        this.preview_url = previewUrl;
        this.detail_url = detailUrl;
    }

    public LotImageRecord() {
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public String getDetailUrl() {
        return detail_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.row_id);
        dest.writeString(this.thumbnail_url);
        dest.writeString(this.preview_url);
        dest.writeString(this.detail_url);
    }

    protected LotImageRecord(Parcel in) {
        this.row_id = in.readInt();
        this.thumbnail_url = in.readString();
        this.preview_url = in.readString();
        this.detail_url = in.readString();
    }

    public static final Parcelable.Creator<LotImageRecord> CREATOR = new Parcelable.Creator<LotImageRecord>() {
        @Override
        public LotImageRecord createFromParcel(Parcel source) {
            return new LotImageRecord(source);
        }

        @Override
        public LotImageRecord[] newArray(int size) {
            return new LotImageRecord[size];
        }
    };
}

/*
 * Holds the api key, session id and token a video session needs, as public strings, and parcels
 * them in one fixed order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video session data of a live sale.
 */
public class VideoMetaData implements Parcelable {
    public String api_key;
    public String session_id;
    public String token;

    public VideoMetaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads api_key, session_id and token in this same order; changing
        // only one side swaps values silently.
        dest.writeString(this.api_key);
        dest.writeString(this.session_id);
        dest.writeString(this.token);
    }

    protected VideoMetaData(Parcel in) {
        this.api_key = in.readString();
        this.session_id = in.readString();
        this.token = in.readString();
    }

    /**
     * Android looks this field up by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<VideoMetaData> CREATOR = new Parcelable.Creator<VideoMetaData>() {
        @Override
        public VideoMetaData createFromParcel(Parcel source) {
            return new VideoMetaData(source);
        }

        @Override
        public VideoMetaData[] newArray(int size) {
            return new VideoMetaData[size];
        }
    };
}

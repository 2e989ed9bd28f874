/*
 * Holds a single video id, read through getVideoId and carried between Android components by
 * parceling that one string.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A YouTube video of a lot.
 */
public class YoutubeVideoEntry implements Parcelable {
    protected String video_id;

    public YoutubeVideoEntry() {
    }

    public String getVideoId() {
        return video_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the Parcel constructor reads just one string back.
        dest.writeString(this.video_id);
    }

    protected YoutubeVideoEntry(Parcel in) {
        this.video_id = in.readString();
    }

    /**
     * Android finds this CREATOR by name to rebuild the entry from a Parcel.
     */
    public static final Parcelable.Creator<YoutubeVideoEntry> CREATOR = new Parcelable.Creator<YoutubeVideoEntry>() {
        @Override
        public YoutubeVideoEntry createFromParcel(Parcel source) {
            return new YoutubeVideoEntry(source);
        }

        @Override
        public YoutubeVideoEntry[] newArray(int size) {
            return new YoutubeVideoEntry[size];
        }
    };
}

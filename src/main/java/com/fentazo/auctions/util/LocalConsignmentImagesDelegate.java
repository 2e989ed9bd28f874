/*
 * Keeps the photos picked for a consignment in a TreeMap keyed by slot position, so lookups,
 * highestPosition and iteration all follow slot order. Each record holds its file and a mutable
 * imageID. The whole set is Parcelable. writeToParcel writes the count, then the position,
 * absolute path and imageID of each slot, and the Parcel constructor reads them back in the same
 * order.
 */
package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The photos picked for a consignment, one per image slot, each with the image id the server gave
 * it once its upload finished.
 */
public class LocalConsignmentImagesDelegate implements Parcelable {

    /**
     * One picked photo: the local file and, after upload, the server's image id.
     */
    public static class LocalConsignmentImageRecord {
        public final int position;
        public final File file;
        /**
         * Null until a caller sets it; it is kept when the object is parceled.
         */
        public String imageID;

        public LocalConsignmentImageRecord(int position, File file) {
            this.position = position;
            this.file = file;
        }
    }

    /**
     * Keyed by position. A record's position always equals its key, which remove relies on.
     */
    private final TreeMap<Integer, LocalConsignmentImageRecord> mImages = new TreeMap<>();

    public LocalConsignmentImagesDelegate() {
    }

    protected LocalConsignmentImagesDelegate(Parcel in) {
        final int count = in.readInt();
        for (int i = 0; i < count; i++) {
            // The read order must match writeToParcel: position, then path, then imageID.
            final LocalConsignmentImageRecord rec = new LocalConsignmentImageRecord(in.readInt(), new File(in.readString()));
            rec.imageID = in.readString();
            mImages.put(rec.position, rec);
        }
    }

    /**
     * The photo in this slot, or null when the slot is empty.
     */
    public LocalConsignmentImageRecord get(int position) {
        return mImages.get(position);
    }

    /**
     * The highest filled slot, -1 when there is no photo.
     */
    public int highestPosition() {
        // Slots can be empty, so this is not size()-1. Example: photos in slots 0, 2 and 5 give 5.
        return mImages.isEmpty() ? -1 : mImages.lastKey();
    }

    /**
     * Puts the file into the slot, replacing the photo that was there.
     */
    public void put(int position, File file) {
        // A new record always replaces the old one, so the old imageID is lost even when the same
        // file is put again.
        mImages.put(position, new LocalConsignmentImageRecord(position, file));
    }

    public void remove(LocalConsignmentImageRecord rec) {
        // Removes by the record's position, so whatever record occupies that slot is removed, even
        // if it is a different object.
        mImages.remove(rec.position);
    }

    /**
     * The record of this file, or null when it is not one of the photos.
     */
    public LocalConsignmentImageRecord find(File file) {
        // Linear scan using File.equals, which compares paths, not contents. The first match in
        // slot order wins.
        for (LocalConsignmentImageRecord rec : mImages.values()) {
            if (rec.file.equals(file)) {
                return rec;
            }
        }
        return null;
    }

    public int size() {
        return mImages.size();
    }

    /**
     * The photo files in slot order.
     */
    public Set<File> keySet() {
        // LinkedHashSet keeps slot order but drops duplicate files, so the set can be smaller than
        // size().
        final Set<File> files = new LinkedHashSet<>();
        for (LocalConsignmentImageRecord rec : mImages.values()) {
            files.add(rec.file);
        }
        return files;
    }

    /**
     * The photo records in slot order.
     */
    public Collection<LocalConsignmentImageRecord> records() {
        // Returns a copy, so callers can change the list without touching the map, but the records
        // themselves are shared.
        return new ArrayList<>(mImages.values());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mImages.size());
        for (Map.Entry<Integer, LocalConsignmentImageRecord> e : mImages.entrySet()) {
            dest.writeInt(e.getKey());
            // The absolute path is written so the File can be rebuilt. imageID may be null, which
            // writeString accepts.
            dest.writeString(e.getValue().file.getAbsolutePath());
            dest.writeString(e.getValue().imageID);
        }
    }

    public static final Creator<LocalConsignmentImagesDelegate> CREATOR = new Creator<LocalConsignmentImagesDelegate>() {
        @Override
        public LocalConsignmentImagesDelegate createFromParcel(Parcel in) {
            return new LocalConsignmentImagesDelegate(in);
        }

        @Override
        public LocalConsignmentImagesDelegate[] newArray(int size) {
            return new LocalConsignmentImagesDelegate[size];
        }
    };
}

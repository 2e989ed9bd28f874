/*
 * Keeps the item details in a ConsignmentRecord and the photos in a
 * LocalConsignmentImagesDelegate, and exposes both through pass-through accessors. Photos are
 * uploaded one file at a time: getLocalImagesWithoutImageIds lists what still needs an upload,
 * setImageID records each result, and areImagesUploaded turns true once nothing is left.
 * getConsignmentRecord then copies the collected image ids into the record just before it is sent.
 * The parcel carries the record's fields one by one and the photo delegate as a nested Parcelable.
 */
package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.svc.node.ConsignmentRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The consignment the user builds through the sell steps: the item's record plus the local photos
 * and their upload state; it travels between the steps as a Parcelable.
 */
public class ConsignmentRecordWrapper implements Parcelable {

    /**
     * Both fields are final, so the record and the photo list keep their identity for the
     * wrapper's lifetime; the setters change them in place.
     */
    private final ConsignmentRecord mRecord;
    private final LocalConsignmentImagesDelegate mImages;

    public ConsignmentRecordWrapper() {
        mRecord = new ConsignmentRecord();
        mImages = new LocalConsignmentImagesDelegate();
    }

    /**
     * Reads in exactly the order writeToParcel writes: description, dimension text, width, height,
     * depth, the inches flag as an int, then the photo delegate.
     */
    protected ConsignmentRecordWrapper(Parcel in) {
        mRecord = new ConsignmentRecord();
        mRecord.setDescription(in.readString());
        mRecord.setDimensions(in.readString());
        // The three Floats are read with readValue, so a missing width, height or depth comes back
        // as null.
        mRecord.setDimensions((Float) in.readValue(Float.class.getClassLoader()),
                (Float) in.readValue(Float.class.getClassLoader()),
                (Float) in.readValue(Float.class.getClassLoader()));
        mRecord.setUsingInches(in.readInt() == 1);
        mImages = in.readParcelable(LocalConsignmentImagesDelegate.class.getClassLoader());
    }

    /**
     * The record to send, with the image ids of every uploaded photo.
     */
    public ConsignmentRecord getConsignmentRecord() {
        // The list is rebuilt on every call, so photos removed since the last call drop out and
        // photos still uploading are left out.
        final List<String> imageIds = new ArrayList<>();
        for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec : mImages.records()) {
            if (rec.imageID != null) {
                imageIds.add(rec.imageID);
            }
        }
        // Returns the wrapper's own record, now holding these ids, not a separate copy.
        mRecord.setImageIds(imageIds);
        return mRecord;
    }

    /**
     * Takes over the item details entered on another copy of the consignment.
     */
    public void syncConsignmentRecord(ConsignmentRecord record) {
        // Syncing with its own record would change nothing, so it returns early.
        if (record == mRecord) {
            return;
        }
        // Only the description, dimensions and inches flag are taken over; image ids are not,
        // since getConsignmentRecord fills them from the photos.
        mRecord.setDescription(record.getDescription());
        mRecord.setDimensions(record.getDimensions());
        mRecord.setDimensions(record.getWidth(), record.getHeight(), record.getDepth());
        mRecord.setUsingInches(record.isUsingInches());
    }

    public String getDescription() {
        return mRecord.getDescription();
    }

    public void setDescription(String description) {
        mRecord.setDescription(description);
    }

    public String getDimensions() {
        return mRecord.getDimensions();
    }

    public void setDimensions(String dimensions) {
        mRecord.setDimensions(dimensions);
    }

    public void setDimensions(Float width, Float height, Float depth) {
        mRecord.setDimensions(width, height, depth);
    }

    public String getDimensionWidth() {
        return format(mRecord.getWidth());
    }

    public String getDimensionHeight() {
        return format(mRecord.getHeight());
    }

    public String getDimensionDepth() {
        return format(mRecord.getDepth());
    }

    public boolean isUsingInches() {
        return mRecord.isUsingInches();
    }

    public void setUsingInches(boolean usingInches) {
        mRecord.setUsingInches(usingInches);
    }

    public LocalConsignmentImagesDelegate getImages() {
        return mImages;
    }

    public Collection<LocalConsignmentImagesDelegate.LocalConsignmentImageRecord> images() {
        return mImages.records();
    }

    public LocalConsignmentImagesDelegate.LocalConsignmentImageRecord getImage(int position) {
        return mImages.get(position);
    }

    public LocalConsignmentImagesDelegate.LocalConsignmentImageRecord getImage(File file) {
        return mImages.find(file);
    }

    public void putImage(int position, File file) {
        mImages.put(position, file);
    }

    public void removeImage(LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec) {
        mImages.remove(rec);
    }

    public int numOfImages() {
        return mImages.size();
    }

    /**
     * Stores the server's image id of an uploaded photo; a photo removed meanwhile is skipped.
     */
    public void setImageID(File file, String imageID) {
        // Looks the photo up by file, so an upload that finishes after its photo was removed finds
        // nothing and changes nothing.
        final LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec = mImages.find(file);
        if (rec != null) {
            rec.imageID = imageID;
        }
    }

    /**
     * True when every photo has its image id.
     */
    public boolean areImagesUploaded() {
        // With no photos at all this is true, since the pending list is empty.
        return getLocalImagesWithoutImageIds().isEmpty();
    }

    public List<File> getLocalImagesWithoutImageIds() {
        final List<File> files = new ArrayList<>();
        for (LocalConsignmentImagesDelegate.LocalConsignmentImageRecord rec : mImages.records()) {
            if (rec.imageID == null) {
                files.add(rec.file);
            }
        }
        return files;
    }

    private static String format(Float value) {
        // Keeps null for an unset dimension instead of the text "null"; 12.5f gives "12.5".
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRecord.getDescription());
        dest.writeString(mRecord.getDimensions());
        dest.writeValue(mRecord.getWidth());
        dest.writeValue(mRecord.getHeight());
        dest.writeValue(mRecord.getDepth());
        // The boolean goes as 1 or 0, matching the readInt() == 1 test when unparceling.
        dest.writeInt(mRecord.isUsingInches() ? 1 : 0);
        dest.writeParcelable(mImages, flags);
    }

    public static final Creator<ConsignmentRecordWrapper> CREATOR = new Creator<ConsignmentRecordWrapper>() {
        @Override
        public ConsignmentRecordWrapper createFromParcel(Parcel in) {
            return new ConsignmentRecordWrapper(in);
        }

        @Override
        public ConsignmentRecordWrapper[] newArray(int size) {
            return new ConsignmentRecordWrapper[size];
        }
    };
}

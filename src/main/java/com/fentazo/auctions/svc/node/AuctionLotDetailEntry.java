/*
 * Extends the lot summary with the full description fields, images and categories, and parcels
 * them after the summary's own fields. writeToParcel calls super first, so the summary fields come
 * first. The Parcel constructor calls super(in) first to consume that same prefix, and reordering
 * either side would shift every later read. All added fields are plain strings except the image
 * array and the category list, which use the typed Parcel helpers with each element type's
 * CREATOR.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The full record of a lot, as loaded from its detail url.
 */
public class AuctionLotDetailEntry extends AuctionLotSummaryEntry {
    protected LotImageRecord[] images;
    protected ArrayList<CategorySummaryEntry> categories;
    protected String details;
    protected String nda;
    protected String spincar_url;
    protected String lot_location;
    protected String printer;
    protected String provenance;
    protected String exhibited;
    protected String literature;
    protected String signature;
    protected String medium;
    protected String changelog;
    protected String condition_report;

    public AuctionLotDetailEntry() {
        super();
    }

    public LotImageRecord[] getImages() {
        return images;
    }

    public ArrayList<CategorySummaryEntry> getCategories() {
        return categories;
    }

    public String getDetails() {
        return details;
    }

    public String getNda() {
        return nda;
    }

    public String getSpincarURL() {
        return spincar_url;
    }

    public String getLotLocation() {
        return lot_location;
    }

    public String getPrinter() {
        return printer;
    }

    public String getProvenance() {
        return provenance;
    }

    public String getExhibited() {
        return exhibited;
    }

    public String getLiterature() {
        return literature;
    }

    public String getSignature() {
        return signature;
    }

    public String getMedium() {
        return medium;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getConditionReport() {
        return condition_report;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first: the parent's fields fill the start of the Parcel, and the parent's
        // Parcel constructor reads them before this class reads anything.
        super.writeToParcel(dest, flags);
        // writeTypedArray and writeTypedList write a length before the elements, with -1 for null.
        // A null images or categories therefore comes back as null, not as an empty container.
        dest.writeTypedArray(this.images, flags);
        dest.writeTypedList(this.categories);
        dest.writeString(this.details);
        dest.writeString(this.nda);
        dest.writeString(this.spincar_url);
        dest.writeString(this.lot_location);
        dest.writeString(this.printer);
        dest.writeString(this.provenance);
        dest.writeString(this.exhibited);
        dest.writeString(this.literature);
        dest.writeString(this.signature);
        dest.writeString(this.medium);
        dest.writeString(this.changelog);
        dest.writeString(this.condition_report);
    }

    protected AuctionLotDetailEntry(Parcel in) {
        super(in);
        // createTypedArray and createTypedArrayList call LotImageRecord.CREATOR and
        // CategorySummaryEntry.CREATOR once per element, so those types' own write and read orders
        // must agree as well.
        this.images = in.createTypedArray(LotImageRecord.CREATOR);
        this.categories = in.createTypedArrayList(CategorySummaryEntry.CREATOR);
        // The twelve string fields follow, from details to condition_report, in the same order
        // they are written.
        this.details = in.readString();
        this.nda = in.readString();
        this.spincar_url = in.readString();
        this.lot_location = in.readString();
        this.printer = in.readString();
        this.provenance = in.readString();
        this.exhibited = in.readString();
        this.literature = in.readString();
        this.signature = in.readString();
        this.medium = in.readString();
        this.changelog = in.readString();
        this.condition_report = in.readString();
    }

    public static final Parcelable.Creator<AuctionLotDetailEntry> CREATOR = new Parcelable.Creator<AuctionLotDetailEntry>() {
        @Override
        public AuctionLotDetailEntry createFromParcel(Parcel source) {
            return new AuctionLotDetailEntry(source);
        }

        @Override
        public AuctionLotDetailEntry[] newArray(int size) {
            return new AuctionLotDetailEntry[size];
        }
    };
}

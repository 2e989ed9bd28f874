/*
 * Wraps the user's buyer numbers as an int array that can pass through a Parcel.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The buyer (paddle) numbers of the user.
 */
public class BuyerNumbersEntry implements Parcelable {
    protected int[] numbers;

    public BuyerNumbersEntry() {
    }

    public int[] getNumbers() {
        return numbers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so readValue returns an int[] again, or null
        // for a null array; the cast in the constructor relies on this pairing.
        dest.writeValue(this.numbers);
    }

    protected BuyerNumbersEntry(Parcel in) {
        this.numbers = (int[]) in.readValue(BuyerNumbersEntry.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuyerNumbersEntry> CREATOR = new Parcelable.Creator<BuyerNumbersEntry>() {
        @Override
        public BuyerNumbersEntry createFromParcel(Parcel source) {
            return new BuyerNumbersEntry(source);
        }

        @Override
        public BuyerNumbersEntry[] newArray(int size) {
            return new BuyerNumbersEntry[size];
        }
    };
}

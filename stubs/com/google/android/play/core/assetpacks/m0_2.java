// Stands in for com.google.android.play.core.assetpacks.m0_2, the card reader SDK's minified BER-TLV parser (hex text in, tag/value items out) that DispatchRunnable kind 22 calls.
package com.google.android.play.core.assetpacks;

import java.util.ArrayList;

/** Parses BER-TLV data given as hex text. */
public final class m0_2 {

    /** One tag with its value, both as hex text (value in d). */
    public static final class Tlv {
        public final String tag;
        public final int length;
        public final String d;

        public Tlv(String tag, int length, String d) {
            this.tag = tag;
            this.length = length;
            this.d = d;
        }
    }

    private m0_2() {
    }

    /** The items of the hex text, in order. */
    public static ArrayList<Tlv> D(String hex) {
        ArrayList<Tlv> items = new ArrayList<>();
        int i = 0;
        int n = hex.length() / 2;
        while (i < n) {
            int start = i;
            int b = octet(hex, i++);
            if ((b & 0x1F) == 0x1F) {
                // Multi-byte tag: following bytes continue while their top bit is set.
                while (i < n && (octet(hex, i++) & 0x80) != 0) {
                }
            }
            String tag = hex.substring(start * 2, i * 2);
            if (i >= n) {
                break;
            }
            int length = octet(hex, i++);
            if ((length & 0x80) != 0) {
                int count = length & 0x7F;
                length = 0;
                for (int k = 0; k < count && i < n; k++) {
                    length = (length << 8) | octet(hex, i++);
                }
            }
            int end = Math.min(n, i + length);
            items.add(new Tlv(tag, length, hex.substring(i * 2, end * 2)));
            i = end;
        }
        return items;
    }

    /** The first item with the tag, or null when it is absent. */
    public static Tlv l(String tag, ArrayList<Tlv> items) {
        for (Tlv item : items) {
            if (item.tag.equalsIgnoreCase(tag)) {
                return item;
            }
        }
        return null;
    }

    private static int octet(String hex, int index) {
        return Integer.parseInt(hex.substring(index * 2, index * 2 + 2), 16);
    }
}

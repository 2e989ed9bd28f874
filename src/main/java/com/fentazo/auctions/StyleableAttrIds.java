/*
 * Abstract holder of seven public static int arrays of fixed ID values, one per named group, with
 * no methods. The array references are final, but their elements can still be written, and a write
 * is seen by every reader.
 */
package com.fentazo.auctions;

public abstract class StyleableAttrIds {

    public final static int[] bannerAttrs = {
            2130968876, 2130968878, 2130969180, 2130969762, 2130969763
    };

    public final static int[] dividerAttrs = {
            2130969087, 2130969145
    };

    public final static int[] pickerAttrs = {
            2130968641, 2130969590, 2130969596, 2130969722, 2130969806, 2130969812
    };

    public final static int[] chipAttrs = {
            2130969279, 2130969317
    };

    public final static int[] spinnerAttrs = {
            2130968642, 2130968643, 2130969050
    };

    public final static int[] tagAttrs = {
            2130968885, 2130969818
    };

    public final static int[] badgeAttrs = {
            2130969181
    };
}

// Stands in for com.bumptech.glide.manager.a_2, a minified holder of a polled reader status (flag d) that CountryChangeListener reads.
package com.bumptech.glide.manager;

/** A polled status; d tells that the card must be presented again. */
public class a_2 {
    public final int kind;
    public boolean d;

    public a_2(int kind) {
        this.kind = kind;
    }
}

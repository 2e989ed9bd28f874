// Stands in for com.squareup.picasso.f0_2, Picasso's minified Utils (Picasso is not served); only its shared key builder is read.
package com.squareup.picasso;

/** Picasso's utility holder. */
public final class f0_2 {
    /** The builder shared on the main thread for request keys. */
    public static final StringBuilder a = new StringBuilder();

    private f0_2() {
    }
}

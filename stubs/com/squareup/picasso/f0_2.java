// Stands in for com.squareup.picasso.f0_2, Picasso's minified Utils: Picasso is served (com.squareup.picasso:picasso:2.71828), but its Utils class is package-private, so no public API gives its shared key builder, the only member read.
package com.squareup.picasso;

/** Picasso's utility holder. */
public final class f0_2 {
    /** The builder shared on the main thread for request keys. */
    public static final StringBuilder a = new StringBuilder();

    private f0_2() {
    }
}

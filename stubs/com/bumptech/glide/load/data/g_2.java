// Stands in for com.bumptech.glide.load.data.g_2, Glide's minified DataRewinder (rewind and get the data, clean up).
package com.bumptech.glide.load.data;

/** Rewinds data so that it can be read again. */
public interface g_2 {
    Object G() throws java.io.IOException;

    void cleanup();
}

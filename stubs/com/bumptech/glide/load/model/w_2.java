// Stands in for com.bumptech.glide.load.model.w_2, Glide's minified ModelLoaderFactory (build from the multi factory).
package com.bumptech.glide.load.model;

/** Builds a model loader. */
public interface w_2 {
    v_2 build(b0_2 multiFactory);
}

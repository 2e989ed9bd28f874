// Stands in for com.bumptech.glide.load.model.v_2, Glide's minified ModelLoader type that factories build.
package com.bumptech.glide.load.model;

/** A model loader. */
public interface v_2 {
}

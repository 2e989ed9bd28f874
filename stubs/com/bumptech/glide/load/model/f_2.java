// Stands in for com.bumptech.glide.load.model.f_2, Glide's minified model loader built around a helper.
package com.bumptech.glide.load.model;

/** A model loader that uses its helper. */
public class f_2 implements v_2 {
    public final int kind;
    public final t_2 helper;

    public f_2(int kind, t_2 helper) {
        this.kind = kind;
        this.helper = helper;
    }
}

// Stands in for com.bumptech.glide.load.model.t_2, Glide's minified kind-switched loader helper (kind, owner).
package com.bumptech.glide.load.model;

/** Helper of a model loader. */
public class t_2 {
    public final int kind;
    public final Object owner;

    public t_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public t_2() {
        this(0, null);
    }
}

// Stands in for com.google.android.material.transition.platform.g_2, the transition's minified drawable holder (field e, view a) drawn on an overlay.
package com.google.android.material.transition.platform;

import android.graphics.drawable.Drawable;

/** Holds the drawable a transition draws. */
public class g_2 {
    public final Drawable e;
    /** The view drawn onto the overlay. */
    public android.view.View a;

    public g_2(Drawable e) {
        this.e = e;
    }
}

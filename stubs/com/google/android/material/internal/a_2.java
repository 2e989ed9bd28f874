// Stands in for com.google.android.material.internal.a_2, Material's minified canvas drawing callback.
package com.google.android.material.internal;

import android.graphics.Canvas;

/** Draws onto a canvas. */
public interface a_2 {
    void K(Canvas canvas);
}

// Stands in for com.bumptech.glide.manager.j_2, a minified Glide manager interface that MultiTypeDelegate implements (no member is called on it).
package com.bumptech.glide.manager;

/** Marker of a Glide manager callback. */
public interface j_2 {
}

// Stands in for com.google.android.play.core.assetpacks.n_2, a minified Play Core interface that io.sentry.hints.f_2 implements (no member is called on it).
package com.google.android.play.core.assetpacks;

/** Marker of an asset pack callback. */
public interface n_2 {
}

// Stands in for com.google.android.gms.internal.measurement.e4_2, a minified measurement interface that io.sentry.hints.f_2 implements (no member is called on it).
package com.google.android.gms.internal.measurement;

/** Marker of a measurement callback. */
public interface e4_2 {
}

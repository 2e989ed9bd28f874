// Stands in for io.sentry.l1_2, a minified Sentry type held in io.sentry.android.core.e0_2.a (no member is read).
package io.sentry;

/** A Sentry instance kept by the Android integration. */
public interface l1_2 {
}

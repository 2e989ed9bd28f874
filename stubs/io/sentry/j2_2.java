// Stands in for io.sentry.j2_2, a minified Sentry value type passed to androidx.core.util.KindDispatcher's a(..) callback (no member is read).
package io.sentry;

/** A Sentry value handed to a callback. */
public class j2_2 {
}

// Stands in for io.sentry.util.d_2, a minified Sentry functional interface that androidx.core.util.KindDispatcher implements.
package io.sentry.util;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface d_2 {
    Object l();
}

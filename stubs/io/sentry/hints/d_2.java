// Stands in for io.sentry.hints.d_2, the minified Sentry Retryable hint (c: set retry) as androidx.core.util.KindDispatcher calls it.
package io.sentry.hints;

/** A hint told whether the event should be retried. */
public interface d_2 {
    void c(boolean retry);
}

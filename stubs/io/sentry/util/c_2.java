// Stands in for io.sentry.util.c_2, a minified Sentry functional interface that androidx.core.util.KindDispatcher implements.
package io.sentry.util;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface c_2 {
    void accept(Object value);
}

// Stands in for io.sentry.util.b_2, a minified Sentry functional interface that androidx.core.util.KindDispatcher implements.
package io.sentry.util;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface b_2 {
    void k(Object value, Class type);
}

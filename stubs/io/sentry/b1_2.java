// Stands in for io.sentry.b1_2, a minified Sentry converter callback as androidx.core.util.KindDispatcher implements it.
package io.sentry;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface b1_2 {
    Object b(Object value) throws Exception;
}

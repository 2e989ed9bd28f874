// Stands in for io.sentry.h0_2, a minified Sentry callback (takes a j2_2) as androidx.core.util.KindDispatcher implements it.
package io.sentry;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface h0_2 {
    void a(j2_2 value);
}

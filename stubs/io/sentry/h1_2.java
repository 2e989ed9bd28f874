// Stands in for io.sentry.h1_2, Sentry's OptionsConfiguration as androidx.core.util.KindDispatcher implements it.
package io.sentry;

/** A Sentry callback; the implementing dispatcher supplies the body. */
public interface h1_2 {
    void h(io.sentry.SentryOptions options);
}

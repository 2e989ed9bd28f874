// Stands in for io.sentry.android.core.e0_2, a minified Sentry Android holder whose static field a androidx.core.util.KindDispatcher reads.
package io.sentry.android.core;

import io.sentry.l1_2;

/** Holds the current Sentry instance of the Android integration. */
public final class e0_2 {
    public static l1_2 a;

    private e0_2() {
    }
}

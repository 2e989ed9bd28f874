// Stands in for io.sentry.hints.g_2, the minified Sentry SubmissionResult hint (b: set the result) as androidx.core.util.KindDispatcher calls it.
package io.sentry.hints;

/** A hint told whether the submission succeeded. */
public interface g_2 {
    void b(boolean success);
}

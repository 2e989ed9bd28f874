/*
 * An immutable retry rule that is checked after each failure.
 */
package storefront;

import java.util.concurrent.TimeUnit;

/**
 * How the storefront client repeats a call that could not reach the server: at most attempts
 * tries, for no longer than one expireTimeUnit in all.
 */
public final class FixedRetryPolicy {
    public final int attempts;
    public final TimeUnit expireTimeUnit;

    public FixedRetryPolicy(int attempts, TimeUnit expireTimeUnit) {
        this.attempts = attempts;
        this.expireTimeUnit = expireTimeUnit;
    }

    /** Whether another try may follow the given number of failed ones, started at startedAt (ms). */
    public boolean shouldRetry(int failedAttempts, long startedAt) {
        // Both limits must hold. For example, with attempts 3 and SECONDS, a second failure at 400
        // ms allows a retry. A third failure, or any check after 1000 ms, does not.
        return failedAttempts < attempts
                && System.currentTimeMillis() - startedAt < expireTimeUnit.toMillis(1);
    }
}

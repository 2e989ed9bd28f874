/*
 * A handle that callers keep so that they can call off a queued request.
 */
package requests;

/**
 * Handle on a queued request; cancel() makes its answer be ignored.
 */
public interface RequestCanceller {
    void cancel();
}

/*
 * Wraps one Glide RequestTracker fixed at construction; restart() only delegates to its
 * restartRequests.
 */
package requests;

import com.bumptech.glide.manager.RequestTracker;

/**
 * The image requests of one request manager that wait for the network; restart() runs the ones
 * that are not complete again.
 */
public final class PendingRequests {
    public final RequestTracker tracker;

    public PendingRequests(RequestTracker tracker) {
        this.tracker = tracker;
    }

    public void restart() {
        tracker.restartRequests();
    }
}

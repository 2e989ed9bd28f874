// Stands in for com.koushikdutta.async.v_2, AndroidAsync's minified simple future, completed once with an error or none (c).
package com.koushikdutta.async;

/** A future that completes once. */
public class v_2 {
    public boolean done;
    public Exception error;

    /** Completes the future; false when it was already complete. */
    public synchronized boolean c(Exception exception) {
        if (done) {
            return false;
        }
        done = true;
        error = exception;
        notifyAll();
        return true;
    }
}

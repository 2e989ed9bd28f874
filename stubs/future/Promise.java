// Stands in for AndroidAsync 3's SimpleFuture under the name future.Promise: completes once with an error or a value and tells its listener.
package future;

import com.koushikdutta.async.g0_2;

/** A result that arrives later, once. */
public class Promise {
    public static final int STATE = 0;

    private boolean done;
    private Exception error;
    private Object result;
    private g0_2 origin;
    private FutureListener listener;

    /** A promise already completed with the given value. */
    public Promise(Object value) {
        this.done = true;
        this.result = value;
    }

    /** Completes with the error or the value; false when already completed. */
    public boolean complete(Exception exc, Object value, g0_2 from) {
        FutureListener toTell;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            error = exc;
            result = value;
            origin = from;
            toTell = listener;
            listener = null;
        }
        if (toTell != null) {
            toTell.onResult(exc, value, from);
        }
        return true;
    }

    /** Completes this promise with the outcome of other, when other completes. */
    public void chain(Promise other, g0_2 from) {
        other.setListener((exc, value, o) -> complete(exc, value, o != null ? o : from));
    }

    /** Sets the listener; it is told at once when the promise is already completed. */
    public void setListener(FutureListener l) {
        boolean tellNow;
        synchronized (this) {
            tellNow = done;
            if (!tellNow) {
                listener = l;
            }
        }
        if (tellNow) {
            l.onResult(error, result, origin);
        }
    }
}

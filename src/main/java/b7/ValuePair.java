/*
 * Completion callback keyed by kind: only kind 8 is handled, ending the AsyncHttpServerResponse
 * held in second whether or not the pump failed.
 */
package b7;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;

/**
 * A kind and the two values it was made with; as a completion callback, kind 8 ends the response
 * (second) once a served file has been pumped into it.
 */
public final class ValuePair implements CompletedCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ValuePair(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCompleted(Exception ex) {
        switch (kind) {
            case 8:
                ((AsyncHttpServerResponse) second).end();
                return;
            default:
                // Any other kind throws IllegalStateException, so a pair of another kind must not
                // be registered as a completion callback.
                throw new IllegalStateException("kind " + kind);
        }
    }
}

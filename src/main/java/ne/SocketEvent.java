/*
 * An immutable value: the kind code and the error are fixed when the event is made.
 */
package ne;

/**
 * Posted on the timed auction socket bus when the socket changes; kind tells what happened
 * (6: the socket failed, with the error).
 */
public final class SocketEvent {

    public final int kind;
    public final Exception error;

    public SocketEvent(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }
}

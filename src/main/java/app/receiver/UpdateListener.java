/*
 * Receives each forwarded update as an untyped object.
 */
package app.receiver;

/**
 * A listener of a ListenerRegistry: receives each update that the registry forwards.
 */
public interface UpdateListener {
    void onUpdate(Object info);
}

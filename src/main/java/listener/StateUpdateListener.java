/*
 * Callback for each state change of an in-app update install.
 */
package listener;

/**
 * Told each time the state of an in-app update install changes.
 */
public interface StateUpdateListener {

    void onStateUpdate(Object state);
}

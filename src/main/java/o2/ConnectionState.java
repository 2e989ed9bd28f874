/*
 * The state values that both feed clients report to their listener.
 */
package o2;

/**
 * The state of the timed auction service's real-time connection (event websocket or Ably).
 */
public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED, FAILED
}

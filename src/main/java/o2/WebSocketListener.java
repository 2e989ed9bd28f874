/*
 * Lets both feed clients, the plain websocket and Ably, report to one receiver through the same
 * three calls.
 */
package o2;

/**
 * Receives what the timed auction feed's clients (EventWsClient, AblyChannelManager) get: message
 * texts, errors and connection state changes.
 */
public interface WebSocketListener {

    void handleRealtimeMessage(String msg);

    void onSocketError(Throwable e);

    void onNetworkStateChanged(ConnectionState state);
}

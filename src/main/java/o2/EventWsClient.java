/*
 * connect first drops any open socket, then opens a new one asynchronously. The callback installs
 * the socket and its text and close handlers only when it belongs to the latest attempt. state and
 * socket follow these callbacks, and disconnect both closes the socket and voids any attempt still
 * pending.
 */
package o2;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

/**
 * The plain websocket ("eventws") client of the timed auction feed, on AndroidAsync: it connects
 * to one URL and hands every text frame, error and close to its listener.
 */
public final class EventWsClient {

    public final String url;
    public volatile ConnectionState state = ConnectionState.DISCONNECTED;
    public volatile WebSocket socket;
    /**
     * Token of the latest connect; a callback whose token no longer matches belongs to an
     * abandoned attempt.
     */
    private volatile Object pendingConnect;

    public EventWsClient(String url) {
        this.url = url;
    }

    public final void connect(final WebSocketListener listener) {
        disconnect();
        final Object attempt = new Object();
        pendingConnect = attempt;
        state = ConnectionState.CONNECTING;
        AsyncHttpClient.getDefaultInstance().websocket(url, (String) null, (ex, webSocket) -> {
            // A socket from an attempt that disconnect or a newer connect has replaced is closed
            // unused and reports nothing.
            if (pendingConnect != attempt) {
                if (webSocket != null) {
                    webSocket.close();
                }
                return;
            }
            if (ex != null) {
                state = ConnectionState.DISCONNECTED;
                listener.onSocketError(ex);
                return;
            }
            socket = webSocket;
            state = ConnectionState.CONNECTED;
            webSocket.setStringCallback(listener::handleRealtimeMessage);
            webSocket.setClosedCallback(error -> {
                // Only the socket still in use reports its close.
                if (socket != webSocket) {
                    return;
                }
                socket = null;
                state = ConnectionState.DISCONNECTED;
                if (error != null) {
                    listener.onSocketError(error);
                }
            });
        });
    }

    public final void disconnect() {
        pendingConnect = null;
        WebSocket current = socket;
        // Cleared before the close, so the close callback sees a different socket and a deliberate
        // disconnect reports no error.
        socket = null;
        state = ConnectionState.DISCONNECTED;
        if (current != null) {
            current.close();
        }
    }
}

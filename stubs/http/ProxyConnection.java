// Stands in for AndroidAsync's proxy connect request (its connect callback) under the name http.ProxyConnection.
package http;

import com.koushikdutta.async.AsyncSocket;

/** A connection made through a proxy. */
public class ProxyConnection {

    /** Told when the proxy connect ends. */
    public interface ConnectCallback {
        void onConnectCompleted(Exception error, AsyncSocket socket);
    }

    public final ConnectCallback callback;

    public ProxyConnection(ConnectCallback callback) {
        this.callback = callback;
    }
}

// Stands in for AndroidAsync's proxy connect response reader (socket and connection) under the name proxy.ProxyResponseHandler.
package proxy;

/** Reads a proxy's answer on a socket for a connection. */
public class ProxyResponseHandler {
    public final Object socket;
    public final Object connection;

    public ProxyResponseHandler(Object socket, Object connection) {
        this.socket = socket;
        this.connection = connection;
    }
}

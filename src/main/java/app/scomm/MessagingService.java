/*
 * Holds each link's own open connection, while the connection state and both disconnect flags are
 * static and volatile, so every instance and thread reads the same values.
 */
package app.scomm;

/**
 * Messaging state of the card reader link: the open connection and the shared connection state.
 */
public final class MessagingService {

    /** The link's open connection. */
    public interface Connection {
        void close();
    }

    public static volatile int connectionState;
    public static volatile boolean disconnectReported;
    public static volatile boolean disconnected;

    public final Connection connection;

    public MessagingService(Connection connection) {
        this.connection = connection;
    }
}

// Stands in for datatransport's TransportContext with its backend name, under the name transport.BackendDestination.
package transport;

/** A destination served by the backend of the given name. */
public class BackendDestination implements Destination {
    public final String backendName;

    public BackendDestination(String backendName) {
        this.backendName = backendName;
    }
}

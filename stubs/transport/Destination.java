// Stands in for datatransport's TransportContext under the name transport.Destination.
package transport;

/** Where events go. */
public interface Destination {
}

// Stands in for datatransport's TransportBackend under the name backend.Backend (the scheduler's registry holds them by name).
package backend;

/** A transport backend that events can be sent through. */
public interface Backend {
}

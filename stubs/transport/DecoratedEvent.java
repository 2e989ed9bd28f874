// Stands in for datatransport's EventInternal (after its backend decorated it) under the name transport.DecoratedEvent.
package transport;

/** An event ready to be stored for upload. */
public class DecoratedEvent extends PendingEvent {
}

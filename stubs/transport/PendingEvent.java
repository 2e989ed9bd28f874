// Stands in for datatransport's EventInternal (as sent, before its backend decorates it) under the name transport.PendingEvent.
package transport;

/** An event waiting to be scheduled. */
public class PendingEvent {
}

// Stands in for datatransport's TransportBackend.decorate under the name upload.UploadBackend (DeferredTask decorates each event before it is stored).
package upload;

import backend.Backend;
import transport.DecoratedEvent;
import transport.PendingEvent;

/** A backend that adds its own metadata to an event. */
public interface UploadBackend extends Backend {
    DecoratedEvent decorate(PendingEvent event);
}

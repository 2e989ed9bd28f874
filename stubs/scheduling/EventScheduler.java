// Stands in for datatransport's DefaultScheduler (its logger, backend registry, guard, event store and work scheduler) under the name scheduling.EventScheduler.
package scheduling;

import java.util.Map;
import java.util.logging.Logger;

import backend.Backend;
import transport.DecoratedEvent;
import transport.Destination;
import v4.GuardedWork;

/** Schedules events: decorates them, stores them under a guard and schedules their upload. */
public class EventScheduler {

    /** Runs work while the event store is locked. */
    public interface Guard {
        Object runCriticalSection(GuardedWork work);
    }

    /** Keeps events until they are uploaded. */
    public interface Store {
        void persist(Destination destination, DecoratedEvent event);
    }

    /** Schedules the upload of a destination's events. */
    public interface WorkScheduler {
        void schedule(Destination destination, int attempt);
    }

    public static final Logger LOGGER = Logger.getLogger("EventScheduler");

    public final Map<String, Backend> backendRegistry;
    public final Guard guard;
    public final Store eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(Map<String, Backend> backendRegistry, Guard guard, Store eventStore, WorkScheduler workScheduler) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}

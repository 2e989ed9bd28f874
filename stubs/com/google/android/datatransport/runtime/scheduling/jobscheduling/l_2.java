// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2, the minified datatransport WorkInitializer (event store b, work scheduler c).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Reschedules the uploads of every context that still has events, at start-up. */
public class l_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public l_2(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}

// Stands in for com.google.android.datatransport.runtime.scheduling.jobscheduling.j_2, the minified datatransport Uploader (only its event store, field c, and client-health store, field i, are read).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The uploader, as far as the dispatcher reads it: the store whose metrics are reset after a send. */
public class j_2 {
    public final EventStore c;
    public final ClientHealthMetricsStore i;

    public j_2(EventStore c, ClientHealthMetricsStore i) {
        this.c = c;
        this.i = i;
    }
}

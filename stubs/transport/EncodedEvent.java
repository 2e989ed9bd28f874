// Stands in for datatransport's EventInternal (transport name, code, payload, event and uptime millis, metadata) under the name transport.EncodedEvent.
package transport;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Map;

/** An event ready to be sent. */
public class EncodedEvent {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map autoMetadata;

    /**
     * Takes nulls freely, unlike EventInternal's builder, which rejects any missing field except
     * code.
     */
    public EncodedEvent(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}

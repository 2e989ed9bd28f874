// Stands in for Play services' TelemetryLogging (its API descriptor) under the name telemetry.TelemetryLogging.
package telemetry;

import com.google.android.gms.common.api.c_2;

/** The telemetry logging API. */
public final class TelemetryLogging {
    public static final c_2 API = new c_2("ClientTelemetry.API");

    private TelemetryLogging() {
    }
}

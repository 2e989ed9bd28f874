// Stands in for Play services' telemetry logging service proxy under the name telemetry.TelemetryService.
package telemetry;

import android.os.IBinder;

import binder.BaseProxy;

/** Proxy of the telemetry logging service. */
public class TelemetryService extends BaseProxy {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}

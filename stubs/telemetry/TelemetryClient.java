// Stands in for Play services' telemetry logging client (a BaseGmsClient of TelemetryService) under the name telemetry.TelemetryClient.
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/** Client of the telemetry logging service. */
public abstract class TelemetryClient extends BaseGmsClient<TelemetryService> {
    protected TelemetryClient(Context context, Looper looper, int gCoreServiceId,
            BaseConnectionCallbacks connectionCallbacks, BaseOnConnectionFailedListener failedListener, String realClientName) {
        super(context, looper, gCoreServiceId, connectionCallbacks, failedListener, realClientName);
    }

    @Override
    protected TelemetryService createServiceInterface(IBinder binder) {
        // Always wraps the binder in a new proxy, while the Play services client first asks the
        // binder for a local interface of that descriptor.
        return new TelemetryService(binder);
    }
}

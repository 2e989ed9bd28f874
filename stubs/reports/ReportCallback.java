// Stands in for App Center's log container serializer callback under the name reports.ReportCallback.
package reports;

import org.json.JSONException;

/** Serializes the logs of a report. */
public interface ReportCallback {
    String serializeLogs() throws JSONException;
}

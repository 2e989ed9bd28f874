// Stands in for App Center's minified crash callback that holds its Crashes service (field crashes) under the name crashes.CrashReportCallback.
package crashes;

/** A crash callback bound to its Crashes service. */
public class CrashReportCallback {
    public final Object crashes;

    public CrashReportCallback(Object crashes) {
        this.crashes = crashes;
    }
}

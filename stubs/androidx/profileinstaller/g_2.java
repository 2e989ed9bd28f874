// Stands in for androidx.profileinstaller.g_2, ProfileInstaller's minified DiagnosticsCallback (a result code, a diagnostic code).
package androidx.profileinstaller;

/** Told the profile installer's results and diagnostics. */
public interface g_2 {
    void P(int code, Object data);

    void L(int code, Object data);
}

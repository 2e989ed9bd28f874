// Stands in for androidx.profileinstaller.h_2, ProfileInstaller's minified holder of the logging diagnostics callback.
package androidx.profileinstaller;

import android.util.Log;

/** Holds the callback that logs the profile installer's results and diagnostics. */
public final class h_2 {
    private h_2() {
    }

    /**
     * Logs bare numbers; the library's callback names each code instead.
     */
    public static final g_2 b = new g_2() {
        @Override
        public void P(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + (data == null ? "" : " " + data));
        }

        @Override
        public void L(int code, Object data) {
            Log.d("ProfileInstaller", "diagnostic " + code + (data == null ? "" : " " + data));
        }
    };
}

// Stands in for androidx.compose.foundation.text.s0_2, a minified debug logger (of the BBPOS SDK, merged under this name) that the card reader callbacks write to.
package androidx.compose.foundation.text;

import android.util.Log;

/** Writes a debug line. */
public final class s0_2 {
    private s0_2() {
    }

    public static void b(String message) {
        Log.d("BBDeviceController", message);
    }
}

// Stands in for AndroidAsync's StreamUtility as androidx.profileinstaller.e_2 calls it under the name cleanup.Cleanup.
package cleanup;

import com.koushikdutta.async.util.StreamUtility;

import java.io.Closeable;

/** Closes streams without reporting errors. */
public final class Cleanup {
    private Cleanup() {
    }

    public static void release(Closeable stream) {
        StreamUtility.closeQuietly(stream);
    }
}

// Stands in for t7.l_2, firebase-common's LibraryVersionComponent.VersionExtractor as androidx.core.util.KindDispatcher implements it (extract a version string from the context).
package t7;

import android.content.Context;

/** Reads a version value from the context. */
public interface l_2 {
    String i(Context context);
}

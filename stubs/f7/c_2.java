// Stands in for f7.c_2, the minified firebase-common GlobalLibraryVersionRegistrar (shared instance e) that androidx.core.util.KindDispatcher creates lazily.
package f7;

/** The process-wide registry of library versions. */
public class c_2 {
    public static c_2 e;
    public final int mode;

    public c_2(int mode) {
        this.mode = mode;
    }
}

// Stands in for androidx.compose.ui.layout.i0_2, the minified size-changed modifier (callback c, last size d as a packed IntSize).
package androidx.compose.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells its callback a layout's new size (packed as an IntSize value). */
public final class i0_2 {
    public Function1<Long, Unit> c;
    public long d;
}

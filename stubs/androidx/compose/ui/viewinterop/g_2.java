// Stands in for androidx.compose.ui.viewinterop.g_2, the minified view factory holder (its view and update block).
package androidx.compose.ui.viewinterop;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Holds a view made by a factory and the block that updates it. */
public final class g_2 {
    public View typedView;
    public Function1<View, Unit> updateBlock;
}

// Stands in for androidx.compose.ui.graphics.vector.c0_2, the minified vector component (dirty flag b, invalidate callback d; internal in compose).
package androidx.compose.ui.graphics.vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A vector image's drawing: whether it must be redrawn and how to ask for that. */
public final class c0_2 {
    public boolean b;
    public Function0<Unit> d;
}

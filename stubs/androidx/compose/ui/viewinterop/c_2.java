// Stands in for androidx.compose.ui.viewinterop.c_2, the minified Android view holder (observes its update block's reads while e is set).
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Holds an Android view in compose and reruns its update block when what it read changes. */
public final class c_2 {
    public boolean e;
    public SnapshotStateObserver r;
    public Function1<c_2, Unit> t;
    public Function0<Unit> update;
}

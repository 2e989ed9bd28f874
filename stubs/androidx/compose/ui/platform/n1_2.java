// Stands in for androidx.compose.ui.platform.n1_2, a minified platform holder of an observed state a.
package androidx.compose.ui.platform;

import androidx.compose.runtime.State;

/** Holds an observed state. */
public final class n1_2 {
    public State<?> a;
}

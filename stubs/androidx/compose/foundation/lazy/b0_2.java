// Stands in for androidx.compose.foundation.lazy.b0_2, the minified lazy list scope that a LazyColumn's content lambda fills (internal in compose).
package androidx.compose.foundation.lazy;

/** The scope a lazy list's content lambda is run on. */
public final class b0_2 {
}

// Stands in for androidx.compose.foundation.lazy.f0_2, the minified lazy list state (first visible item and its observed scroll position).
package androidx.compose.foundation.lazy;

/** A lazy list's scroll state: the first visible item and its scroll position. */
public abstract class f0_2 {

    /** The scroll position, observed by snapshot readers. */
    public ScrollPosition a;

    /** The index of the first visible item. */
    public abstract int a();

    /** The scroll position's observed offset into the first visible item. */
    public static final class ScrollPosition {
        public int observableScrollOffset;
    }
}

// Stands in for androidx.compose.animation.core.s1_2, a minified synchronized object pool of the given size.
package androidx.compose.animation.core;

/** A small pool of reusable objects, sized at creation. */
public class s1_2 {
    public final int maxSize;

    public s1_2(int maxSize) {
        this.maxSize = maxSize;
    }
}

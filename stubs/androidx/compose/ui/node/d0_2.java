// Stands in for androidx.compose.ui.node.d0_2, a minified compose node holder of one value a.
package androidx.compose.ui.node;

/** Holds one value. */
public final class d0_2<T> {
    public T a;
}

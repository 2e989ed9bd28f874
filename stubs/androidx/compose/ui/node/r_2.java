// Stands in for androidx.compose.ui.node.r_2, a minified modified layout node (its modifier and measured size as a packed IntSize).
package androidx.compose.ui.node;

/** A layout node's modifier and its measured size. */
public final class r_2 {
    public Object modifier;
    public long measuredSize;
}

// Stands in for androidx.compose.ui.input.nestedscroll.f_2, a minified nested scroll holder whose value b a lambda hands out.
package androidx.compose.ui.input.nestedscroll;

/** A nested scroll holder of one value. */
public final class f_2 {
    public Object b;
}

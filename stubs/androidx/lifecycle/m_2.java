// Stands in for androidx.lifecycle.m_2, a minified lifecycle holder whose value b a lambda clears.
package androidx.lifecycle;

/** A lifecycle holder of one value. */
public final class m_2 {
    public Object b;
}

// Stands in for androidx.appcompat.app.q_2, a minified row holder (R8-merged under this name) with a size, a kind and its values in e.
package androidx.appcompat.app;

/** A row of values; e holds them as an array of Float. */
public class q_2 {
    public final int size;
    public final int kind;
    public Object e;

    public q_2(int size, int kind) {
        this.size = size;
        this.kind = kind;
        this.e = new Float[size];
    }
}

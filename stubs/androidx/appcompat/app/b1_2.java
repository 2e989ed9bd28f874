// Stands in for androidx.appcompat.app.b1_2, a minified holder of a flag d and a value e (DispatchingHandler caches a job delay in it; CommManager's host keeps its messaging service in e).
package androidx.appcompat.app;

/** A flag and a value kept together. */
public class b1_2 {
    public boolean d;
    public Object e;

    public b1_2(boolean d, Object e, int kind) {
        this.d = d;
        this.e = e;
    }
}

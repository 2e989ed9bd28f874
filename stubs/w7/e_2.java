// Stands in for w7.e_2, a minified step of the checksummed stream reader (R8-repackaged): reader n, next step e.
package w7;

/** A reading step and the step that follows it. */
public class e_2 {
    public final f_2 n;
    public final Object e;

    public e_2(f_2 n, Object e) {
        this.n = n;
        this.e = e;
    }
}

// Stands in for b7.d_2, a minified holder (R8-repackaged) of the read state e that a data callback fills.
package b7;

/** Holds the current read state. */
public class d_2 {
    public Object e;
}

// Stands in for v7.b_2, a minified fixed-size read buffer (R8-repackaged) that a data callback fills (t).
package v7;

/** Holds the bytes still to be filled. */
public class b_2 {
    public final byte[] t;

    public b_2(int size) {
        this.t = new byte[size];
    }
}

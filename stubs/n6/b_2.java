// Stands in for n6.b_2, a minified failure listener of an unknown library (R8-repackaged).
package n6;

/** Told of a failure. */
public interface b_2 {
    void p(Exception exception);
}

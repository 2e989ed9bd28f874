// Stands in for n6.c_2, a minified success listener of an unknown library (R8-repackaged).
package n6;

/** Told of a success. */
public interface c_2 {
    void onSuccess(Object result);
}

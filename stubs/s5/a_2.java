// Stands in for s5.a_2, a minified response callback of an unknown library (R8-repackaged): a response body or a failure.
package s5;

/** Told of a response or a failure. */
public interface a_2 {
    void y(String response);

    void n(Exception exception);
}

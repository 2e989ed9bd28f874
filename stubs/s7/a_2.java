// Stands in for s7.a_2, AndroidAsync's minified CompletedCallback.
package s7;

/** Told that an operation completed, with its error or null. */
public interface a_2 {
    void onCompleted(Exception exception);
}

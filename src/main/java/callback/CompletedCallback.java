/*
 * Single-method interface, so a lambda can implement it.
 */
package callback;

/**
 * Called when an operation ends, with the exception that ended it or null.
 */
public interface CompletedCallback {

    void onCompleted(Exception ex);
}

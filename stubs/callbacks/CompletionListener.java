// Stands in for AndroidAsync's CompletedCallback as DispatchingHandler implements it under the name callbacks.CompletionListener.
package callbacks;

/** Told when an operation completes, with its error or null. */
public interface CompletionListener {
    void onCompleted(Exception e);
}

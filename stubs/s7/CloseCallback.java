// Stands in for AndroidAsync's close callback under the name s7.CloseCallback.
package s7;

/** Told when a socket closes. */
public interface CloseCallback {
    void onClose();
}

// Stands in for AndroidAsync's LineEmitter.StringCallback under the name callbacks.LineListener.
package callbacks;

/** Receives text line by line. */
public interface LineListener {
    void onStringAvailable(String s);
}

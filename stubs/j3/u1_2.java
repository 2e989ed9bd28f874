// Stands in for j3.u1_2, the minified CAPK entry (a card scheme's public key) of the BBPOS card reader SDK's internal reader layer (SDK not served; no reader can be had).
package j3;

import java.util.Hashtable;

/** A public key entry as the reader layer returns it, tag by tag. */
public final class u1_2 {
    public final Hashtable data;

    public u1_2(Hashtable data) {
        this.data = data;
    }
}

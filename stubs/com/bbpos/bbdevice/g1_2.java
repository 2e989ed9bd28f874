// Stands in for com.bbpos.bbdevice.g1_2, the BBPOS SDK's minified converter from the reader layer's (j3) values to the controller's (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

import java.util.Hashtable;

/** Turns the reader layer's values into the ones the controller reports. */
public final class g1_2 {
    private g1_2() {
    }

    /** The text of a display line. */
    public static String b(j3.n0_2 line) {
        return line == null ? null : line.text;
    }

    /** A public key entry as a table. */
    public static Hashtable c(j3.u1_2 key) {
        return key.data == null ? new Hashtable() : new Hashtable(key.data);
    }

    /** A copy of a result table; none becomes an empty one. */
    public static Hashtable f(Hashtable data) {
        return data == null ? new Hashtable() : new Hashtable(data);
    }

    /** A copy of a status table; none becomes an empty one. */
    public static Hashtable g(Hashtable data) {
        return data == null ? new Hashtable() : new Hashtable(data);
    }
}
